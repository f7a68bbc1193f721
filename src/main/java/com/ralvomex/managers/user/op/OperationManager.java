/*
 * Sends locally queued book and book-collection updates and deletes to the remote service, one
 * operation at a time on the shared executor. putOperation adds an entry to the persistent queue
 * and calls process. processInner then takes the head, runs processOperation, and either pops the
 * entry on success or moves it to the error queue on failure. A successful book update returns
 * server ids, so the node and edge id generators and the memory manager are rewritten from
 * temporary ids to those ids inside Realm transactions. loadSynced must run before putOperation,
 * because putOperation uses the queue without a null check.
 */
package com.ralvomex.managers.user.op;

import android.util.Log;

import com.ralvomex.managers.user.BaseLoadSaveManager;
import com.ralvomex.managers.user.MemoryStateManager;
import com.ralvomex.models.account.User;
import com.ralvomex.models.book.BookContent;
import com.ralvomex.models.book.BookDictation;
import com.ralvomex.models.book.BookDictationWord;
import com.ralvomex.models.book.BookQuestion;
import com.ralvomex.models.book.BookQuestionAlternative;
import com.ralvomex.models.book.BookSentence;
import com.ralvomex.models.book.BookSpeakingEntry;
import com.ralvomex.models.book.BookSpeakingWord;
import com.ralvomex.models.book.BookWithContents;
import com.ralvomex.models.book.SentenceNode;
import com.ralvomex.models.collection.BookCollection;
import com.ralvomex.models.core.Edge;
import com.ralvomex.models.core.Node;

import io.realm.Realm;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Response;

public class OperationManager extends BaseLoadSaveManager {
    public static final String NAME = OperationManager.class.getSimpleName();
    public static final String TAG = OperationManager.class.getSimpleName();
    /**
     * Pending operations, read head-first; an entry leaves it only through popFirst in
     * processInner, so the head stays queued while it is being worked on.
     */
    public OpQueue queue;
    /**
     * Holds operations that ended with status 2, together with their message; nothing here removes
     * entries, and resetIds does nothing while this queue is non-empty.
     */
    public OpQueue error_queue;
    /**
     * Set for the whole drain loop; getAndSet in processInner makes a second concurrent run return
     * at once instead of processing the same head twice.
     */
    public AtomicBoolean working = new AtomicBoolean();

    /**
     * Map temporary local ids to server ids: bookUpdate records node and edge mappings, and the
     * delete and collection handlers read idGenerator to translate ids before calling the service.
     */
    public NodeIdGenerator nodeIdGenerator;
    public EdgeIdGenerator edgeIdGenerator;
    public IdGenerator idGenerator;

    public OperationManager(User mUser) {
        super(mUser, NAME);
    }

    @Override
    public void loadSynced() {
        // Both queues and all generators share one Realm configuration; the first argument of the
        // two OpQueue instances is what separates the pending queue from the error queue.
        nodeIdGenerator = new NodeIdGenerator(getRealmConfig());
        edgeIdGenerator = new EdgeIdGenerator(getRealmConfig());
        idGenerator = new IdGenerator("gen", getRealmConfig());
        queue = new OpQueue("op", getRealmConfig());
        error_queue = new OpQueue("error", getRealmConfig());
    }

    @Override
    public void saveSynced() {

    }

    public List<Operation> getPendingOps() {
        return queue.getAll();
    }

    public List<Operation> getErrorOps() {
        return error_queue.getAll();
    }

    /**
     * Returns early if loadSynced has not run or nothing is queued; otherwise the drain runs on
     * the shared executor, off the caller's thread.
     */
    public void process() {
        if (queue == null || queue.size() == 0) return;
        getSharedExecutor().execute(this::processInner);
    }

    /**
     * Both the enqueue and the follow-up process call run as an executor task, not on the caller's
     * thread; the id may be a temporary negative one that the handlers translate later.
     */
    public void putOperation(OpType opType, Long id) {
        getSharedExecutor().execute(() -> {
            queue.put(opType, id);
            process();
        });
    }

    /**
     * Counts the operation in flight: while processInner works on the head, that entry is still in
     * the queue, and working also covers the moment after the last pop.
     */
    public boolean hasPendingTasks() {
        return queue.size() > 0 || working.get();
    }

    @Override
    public void onImplicitLogin() {
        // An implicit login is treated like an explicit one, so operations left from an earlier
        // session start draining.
        onExplicitLogin();
    }

    @Override
    public void onExplicitLogin() {
        process();
    }

    @Override
    public void onSwitchedToOnline() {
        // processInner returns while offline, so queued work waits for this callback or a login to
        // start the drain again.
        process();
    }

    private void processInner() {
        if (offline()) return;
        boolean oldValue = working.getAndSet(true);
        if (oldValue) return;
        // True only when the loop ended because the queue emptied, not because of offline, an
        // interrupt or an exception.
        boolean drained = false;

        try {
            while (queue.size() > 0) {
                if (offline()) return;
                // Clears the interrupt flag that processOperation restored or detected, and stops
                // the drain with the head still queued.
                if (Thread.interrupted()) return;
                Operation op = queue.first();
                int status = processOperation(op);
                if (status == 0) {
                    queue.popFirst();
                } else if (status == 1) {
                    // Status 1 leaves the head in place; the next pass hits the offline or
                    // interrupt check above and returns.
                    continue;
                } else {
                    queue.popFirst();
                    // The failed operation is moved to the error queue with its message, so later
                    // operations are not blocked behind it.
                    error_queue.put(op.getOpType(), op.getId(), op.getMessage());
                }
            }
            drained = true;
        } catch (Exception ex) {
            // An exception ends the drain with drained false, so remaining items wait for the next
            // process call.
            Log.d(TAG, "Error ", ex);
        } finally {
            working.set(false);
            // An operation enqueued after the loop saw an empty queue, but before working was
            // cleared, had its own drain rejected by getAndSet; this re-check picks it up.
            if (drained && queue.size() > 0) process();
        }
    }

    // 0 - success
    // 1 - interrupted or offline
    // 2 - error
    private int processOperation(Operation op) {
        // Up to five attempts. Attempt i first sleeps 1000*i*i ms, so the waits are 1, 4, 9 and 16
        // seconds, about 30 seconds in total before giving up.
        for (int i = 0; i < 5; i++) {
            if (Thread.currentThread().isInterrupted() || offline()) return 1;

            if (i > 0) {
                try {
                    Thread.sleep(1000 * i * i);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag so that processInner's Thread.interrupted check
                    // sees it and stops.
                    Thread.currentThread().interrupt();
                    return 1;
                }
            }

            try {
                // A handler that returns false, or an op type outside these cases, gives status 2
                // at once with no retry; only a thrown exception, such as an IOException from the
                // network call, reaches the catch and leads to another attempt.
                switch (op.getOpType()) {
                    case BOOK_UPDATE:
                        if (bookUpdate(op)) return 0;
                        break;
                    case BOOK_COLLECTION_UPDATE:
                        if (bookCollectionUpdate(op)) return 0;
                        break;
                    case BOOK_COLLECTION_DELETE:
                        if (bookCollectionDelete(op)) return 0;
                        break;
                    case BOOK_DELETE:
                        if (bookDelete(op)) return 0;
                        break;
                }
                return 2;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // Reached only when all five attempts threw.
        op.setMessage("Retry count exceeds the limit");
        return 2;
    }

    /**
     * Sends the local book through BookUpdator and gets the server version back; a null result
     * fails without a message. For every node the generator still holds as temporary, it finds the
     * temp id, records temp to server id, and rewrites the memory state. It then does the same for
     * edges.
     */
    private boolean bookUpdate(Operation operation) {
        BookWithContents book = getMManagers().getBookManager().getLocalBook(operation.getId());
        if (book == null) {
            operation.setMessage("book was not found");
            return false;
        }

        BookUpdator bookUpdator = new BookUpdator(book, getClient());
        BookWithContents syncedBook = bookUpdator.run();

        if (syncedBook == null) return false;

        // update generators and memory manager
        try (Realm realm = getRealm()) {
            realm.beginTransaction();
            MemoryStateManager memoryManager = getMManagers().getMemoryManager();

            // Counts remapped ids. Once the count exceeds 100, the transaction is committed and a
            // new one opened to keep each one bounded. For example, contents that each carry two
            // temporary nodes and one edge add 3 each, so the commit happens after the 34th
            // content at 102.
            int processed = 0;

            for (BookContent content : syncedBook.contents) {
                // These start as server ids and are swapped for the temp ids when the node was
                // temporary, because the local edge was registered under its endpoints' temporary
                // ids.
                long reading = content.primary.id;
                long translation = content.secondary.id;

                if (nodeIdGenerator.contains(content.primary, realm)) {
                    reading = nodeIdGenerator.getTempId(content.primary, realm);
                    nodeIdGenerator.put(reading, content.primary.id, realm);
                    memoryManager.updateNodeId(reading, content.primary.id);
                    processed++;
                }

                // update secondary id if it was temporary
                if (nodeIdGenerator.contains(content.secondary, realm)) {
                    translation = nodeIdGenerator.getTempId(content.secondary, realm);
                    nodeIdGenerator.put(translation, content.secondary.id, realm);
                    memoryManager.updateNodeId(translation, content.secondary.id);
                    processed++;
                }

                // update edge
                Edge edge = new Edge(Edge.INVALID_ID, reading, translation, -1);
                if (edgeIdGenerator.contains(edge, realm)) {
                    long tempId = edgeIdGenerator.getTempId(edge, realm);
                    edgeIdGenerator.put(tempId, content.edge.id, realm);
                    memoryManager.updateEdgeId(tempId, content.edge.id);
                    processed++;
                }

                if (processed > 100) {
                    realm.commitTransaction();
                    realm.beginTransaction();
                    processed = 0;
                }
            }

            for (BookSentence sentence : syncedBook.sentences) {
                long sentenceNode = sentence.sentenceNode.id;

                if (nodeIdGenerator.contains(sentence.sentenceNode)) {
                    sentenceNode = nodeIdGenerator.getTempId(sentence.sentenceNode, realm);
                    nodeIdGenerator.put(sentenceNode, sentence.sentenceNode.id, realm);
                    memoryManager.updateNodeId(sentenceNode, sentence.sentenceNode.id);
                    processed++;
                }

                for (SentenceNode wordNode : sentence.nodes) {
                    long node = wordNode.node.id;
                    if (nodeIdGenerator.contains(wordNode.node, realm)) {
                        node = nodeIdGenerator.getTempId(wordNode.node, realm);
                        nodeIdGenerator.put(node, wordNode.node.id, realm);
                        memoryManager.updateNodeId(node, wordNode.node.id);
                        processed++;
                    }

                    // Links the sentence node to each word node, using the same endpoint ids the
                    // edge was stored with locally.
                    Edge edge = new Edge(Edge.INVALID_ID, sentenceNode, node, -1);
                    if (edgeIdGenerator.contains(edge, realm)) {
                        long tempId = edgeIdGenerator.getTempId(edge, realm);
                        edgeIdGenerator.put(tempId, wordNode.edge.id, realm);
                        memoryManager.updateEdgeId(tempId, wordNode.edge.id);

                        processed++;
                    }
                }
            }

                for (BookQuestion question : syncedBook.questions) {
                    long questionNode = question.questionNode.id;
                    if (nodeIdGenerator.contains(question.questionNode)) {
                        questionNode = nodeIdGenerator.getTempId(question.questionNode, realm);
                        nodeIdGenerator.put(questionNode, question.questionNode.id, realm);
                        memoryManager.updateNodeId(questionNode, question.questionNode.id);
                        processed++;
                    }

                    // Stays INVALID_ID when no alternative's order equals the question's
                    // answerIndex, and the edge lookup then uses that value.
                    long answerNode = Node.INVALID_ID;
                    for (BookQuestionAlternative alternative : question.alternatives) {
                        long alternativeNode = alternative.node.id;
                        if (nodeIdGenerator.contains(alternative.node, realm)) {
                            alternativeNode = nodeIdGenerator.getTempId(alternative.node, realm);
                            nodeIdGenerator.put(alternativeNode, alternative.node.id, realm);
                            memoryManager.updateNodeId(alternativeNode, alternative.node.id);
                            processed++;
                        }
                        // For example, with answerIndex 2 the alternative whose order is 2
                        // supplies the answer end of the question edge.
                        if (alternative.info.order == question.info.answerIndex) {
                            answerNode = alternativeNode;
                        }
                    }

                    Edge edge = new Edge(Edge.INVALID_ID, questionNode, answerNode, -1);
                    if (edgeIdGenerator.contains(edge, realm)) {
                        long tempId = edgeIdGenerator.getTempId(edge, realm);
                        edgeIdGenerator.put(tempId, question.edge.id, realm);
                        memoryManager.updateEdgeId(tempId, question.edge.id);
                        processed++;
                    }
                }

                for (BookDictation dictation : syncedBook.dictations) {
                    long node = dictation.textNode.id;
                    if (nodeIdGenerator.contains(dictation.textNode)) {
                        node = nodeIdGenerator.getTempId(dictation.textNode, realm);
                        nodeIdGenerator.put(node, dictation.textNode.id, realm);
                        memoryManager.updateNodeId(node, dictation.textNode.id);
                        processed++;
                    }

                    // Dictation word nodes only get their ids remapped; no edge is looked up for
                    // them.
                    for (BookDictationWord word : dictation.words) {
                        if (nodeIdGenerator.contains(word.node, realm)) {
                            long tempId = nodeIdGenerator.getTempId(word.node, realm);
                            nodeIdGenerator.put(tempId, word.node.id, realm);
                            memoryManager.updateNodeId(tempId, word.node.id);
                            processed++;
                        }
                    }

                    long soundNode = dictation.soundNode.id;
                    if (nodeIdGenerator.contains(dictation.soundNode, realm)) {
                        soundNode = nodeIdGenerator.getTempId(dictation.soundNode, realm);
                        nodeIdGenerator.put(soundNode, dictation.soundNode.id, realm);
                        memoryManager.updateNodeId(soundNode, dictation.soundNode.id);
                        processed++;
                    }

                    // The dictation edge runs from the sound node to the text node, both possibly
                    // still temporary.
                    Edge edge = new Edge(Edge.INVALID_ID,
                            soundNode, node, -1);
                    if (edgeIdGenerator.contains(edge, realm)) {
                        long tempId = edgeIdGenerator.getTempId(edge, realm);
                        edgeIdGenerator.put(tempId, dictation.edge.id, realm);
                        memoryManager.updateEdgeId(tempId, dictation.edge.id);
                        processed++;
                    }
                }

                for (BookSpeakingEntry speaking : syncedBook.speakings) {
                    long textNode = speaking.getTextNode().id;
                    if (nodeIdGenerator.contains(speaking.getTextNode())) {
                        textNode = nodeIdGenerator.getTempId(speaking.getTextNode(), realm);
                        nodeIdGenerator.put(textNode, speaking.getTextNode().id, realm);
                        memoryManager.updateNodeId(textNode, speaking.getTextNode().id);
                        processed++;
                    }

                    long soundNode = speaking.getSpeakingNode().id;
                    if (nodeIdGenerator.contains(speaking.getSpeakingNode())) {
                        soundNode = nodeIdGenerator.getTempId(speaking.getSpeakingNode(), realm);
                        nodeIdGenerator.put(soundNode, speaking.getSpeakingNode().id, realm);
                        memoryManager.updateNodeId(soundNode, speaking.getSpeakingNode().id);
                        processed++;
                    }

                    for (BookSpeakingWord word : speaking.getWords()) {
                        if (nodeIdGenerator.contains(word.getNode(), realm)) {
                            long tempId = nodeIdGenerator.getTempId(word.getNode(), realm);
                            nodeIdGenerator.put(tempId, word.getNode().id, realm);
                            memoryManager.updateNodeId(tempId, word.getNode().id);
                            processed++;
                        }
                    }

                    // The speaking edge likewise runs from the sound node to the text node.
                    Edge edge = new Edge(Edge.INVALID_ID, soundNode, textNode, -1);
                    if (edgeIdGenerator.contains(edge, realm)) {
                        long tempId = edgeIdGenerator.getTempId(edge, realm);
                        edgeIdGenerator.put(tempId, speaking.getEdge().id);
                        memoryManager.updateEdgeId(tempId, speaking.getEdge().id);

                        processed++;
                    }
                }

                if (processed > 100) {
                    realm.commitTransaction();
                    realm.beginTransaction();
                    processed = 0;
                }
            // Commits whatever is left since the last periodic commit, then closes the memory
            // manager's Realm before the refresh below.
            realm.commitTransaction();
            memoryManager.closeRealm();
        }

        // The synced book replaces the local copy, which is keyed by its old id; that id may be a
        // temporary one.
        getMManagers().getMemoryManager().update();
        getMManagers().getBookManager().putBook(syncedBook, book.book.id);

        return true;
    }

    private boolean bookDelete(Operation operation) throws IOException {
        long id = operation.getId();
        // Ids below -1 are looked up as temporary; without a mapping the original id is sent
        // unchanged.
        if (id < -1L) {
            Long actual = idGenerator.getActual(id);
            if (actual != null) id = actual;
        }

        // The call blocks; an IOException propagates to processOperation for a retry, while an
        // unsuccessful response stores the error body as the message and goes to the error queue.
        Response<Void> resp = getClient().getService().deleteBook(id).execute();
        if (!resp.isSuccessful()) {
            if (resp.errorBody() != null) {
                operation.setMessage(resp.errorBody().string());
            }
            return false;
        }
        return true;
    }

    private boolean bookCollectionUpdate(Operation operation) throws IOException {
        long id = operation.getId();
        // Collections use -3 rather than -1 as the threshold for ids to translate.
        if (id < -3L) {
            Long actual = idGenerator.getActual(id);
            if (actual != null) id = actual;
        }

        BookCollection collection = getMManagers().getBookManager().getLocalBookCollection(id);
        if (collection == null) {
            operation.setMessage("book collection was not found");
            return false;
        }

        Response<BookCollection> resp = getClient().getService().updateBookCollection(collection).execute();
        if (!resp.isSuccessful()) {
            if (resp.errorBody() != null) {
                operation.setMessage(resp.errorBody().string());
            }
            return false;
        }
        if (resp.body() != null) {
            // The server copy is stored in place of the local collection, keyed by the local
            // collection's own id.
            getMManagers().getBookManager().putCollection(resp.body(), collection.info.id);
        }
        return true;
    }

    private boolean bookCollectionDelete(Operation operation) throws IOException {
        long id = operation.getId();
        if (id < -3L) {
            Long actual = idGenerator.getActual(id);
            if (actual != null) id = actual;
        }

        // Same translation and response handling as the collection update, but nothing is stored
        // locally after success.
        Response<Void> resp = getClient().getService().deleteeBookCollection(id).execute();
        if (!resp.isSuccessful()) {
            if (resp.errorBody() != null) {
                operation.setMessage(resp.errorBody().string());
            }
            return false;
        }
        return true;
    }

    public NodeIdGenerator getNodeIdGenerator() {
        return nodeIdGenerator;
    }

    public EdgeIdGenerator getEdgeIdGenerator() {
        return edgeIdGenerator;
    }

    public IdGenerator getIdGenerator() {
        return idGenerator;
    }

    public void resetIds() {
        // Mappings are kept while any pending or failed operation remains, since such entries may
        // still carry temporary ids that the handlers must translate.
        if (queue.size() != 0 || error_queue.size() != 0) return;
        nodeIdGenerator.reset();
        edgeIdGenerator.reset();
        idGenerator.reset();
    }

}
