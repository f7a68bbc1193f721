/*
 * Bundles a list of MemoryState and a list of EdgeMemoryState so both can be passed as one object.
 * The constructor keeps the given list references without copying them.
 */
package com.ralvomex.models.memory;

import java.util.List;

public class AllMemoryStates {
    public List<MemoryState> memoryStates;
    public List<EdgeMemoryState> edgeMemoryStates;

    public AllMemoryStates(List<MemoryState> memoryStates, List<EdgeMemoryState> edgeMemoryStates) {
        this.memoryStates = memoryStates;
        this.edgeMemoryStates = edgeMemoryStates;
    }
}
