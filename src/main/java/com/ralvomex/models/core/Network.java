/*
 * Keeps nodes and edges in memory keyed by id: nodes go in an LRU cache capped at
 * MAX_NODE_CACHE_SIZE entries, and edges go in an unbounded sparse array.
 */
package com.ralvomex.models.core;

import android.util.LruCache;

import androidx.collection.LongSparseArray;

import java.util.List;

public class Network
{
	public LruCache<Long, Node> mNodes;
	public LongSparseArray<Edge> mEdges;

	public static int MAX_NODE_CACHE_SIZE = 10000;

	public Network()
	{
		// The cap is read only here, so changing it affects later Network instances; getNode
		// returns null once a node has been evicted.
		mNodes = new LruCache<>(MAX_NODE_CACHE_SIZE);
		mEdges = new LongSparseArray<>();
	}

	public void addEdge(Edge edge)
	{
		mEdges.put(edge.id, edge);
	}

	public void addEdges(List<Edge> edges)
	{
		for (Edge edge : edges) {
			addEdge(edge);
		}
	}

	public void addNode(Node node)
	{
		mNodes.put(node.id, node);
	}

	public void addNodes(List<Node> nodes)
	{
		for (Node node : nodes) {
			addNode(node);
		}
	}

	public Edge getEdge(long edgeId)
	{
		return mEdges.get(edgeId);
	}

	public Node getNode(long nodeId)
	{
		return mNodes.get(nodeId);
	}
}
