/*
 * Builds the data for a choice question: getQuestionData collects wrong-answer candidates, the
 * other correct answers and memory states into a QuestionData, and prepare then fills its result
 * with choice nodes and their labels. Candidates come from the question's own alternatives, a
 * remote search, the book's content edges and sentences, or an offline search, in that order of
 * fallback, and a trie search on the answer text narrows book candidates. Choices are drawn by
 * weight from memory-state probabilities, and the answer is then put at a random slot. Every step
 * returns an RxJava Observable, so nothing runs until it is subscribed.
 */
package com.ralvomex.models.study

import android.text.TextUtils
import com.ralvomex.MxApp
import com.ralvomex.R
import com.ralvomex.models.book.BookQuestionAlternative
import com.ralvomex.models.book.BookWithContents
import com.ralvomex.models.core.Edge
import com.ralvomex.models.core.Node
import com.ralvomex.models.core.Type
import com.ralvomex.models.memory.MemoryStateUtil
import com.ralvomex.util.WeightedRandomSelector
import com.ralvomex.util.trie.TrieTraverseParams
import com.ralvomex.util.trie.TrieTraverser
import com.ralvomex.util.trie.TrieTree
import com.ralvomex.view.study.ChoiceQuestionFragment
import com.ralvomex.view.study.ScrollChoiceQuestionFragment
import com.ralvomex.view.util.Mx
import com.ralvomex.view.util.MxSchedulers
import io.reactivex.Observable
import java.io.IOException
import java.util.HashSet
import java.util.Random

class QuestionHelper {

    companion object : Mx {

        /**
         * Pairs a candidate node with the weight that WeightedRandomSelector draws by.
         */
        data class Elem(val node: Node, val w: Double) : WeightedRandomSelector.Elem {
            override fun getWeight(): Double = w
        }

        /**
         * Draws weighted wrong choices, adds a none-of-the-above slot unless the question is EASY,
         * then overwrites one random slot with the answer node; questions that carry their own
         * content go to generateChoicesForQuestionContent instead.
         */
        private fun generateChoices(data: QuestionData): Observable<QuestionData> {

            if (data.question.question != null) {
                return generateChoicesForQuestionContent(data)
            }

            val answerNode = data.question.answerNode()

            val candidates = ArrayList(data.candidates)
            // Drops text nodes whose text equals the answer's text, ignoring case, so the answer
            // cannot also show up as a wrong choice.
            val safeCandidates = candidates.filterNot { it.isTextNode && it.text.equals(answerNode.text, true) }
            // Falls back to the unfiltered list when the filter leaves fewer than CHOICE_COUNT
            // nodes, so the question keeps enough choices.
            val validCandidates = if (safeCandidates.size >= ChoiceQuestionFragment.CHOICE_COUNT) safeCandidates else candidates
            val candidateIds = validCandidates.map { it.id }

            val question = data.question
            val selector = WeightedRandomSelector<Elem>()

            // possible answers and dangerous nodes must not become wrong choices
            val excludedNodeIds = (data.possibleAnswers.map { it.first.id } + data.externalDangerous.map { it.id }).toSet()

            // Same fallback rule as above, applied to the ids of other correct answers and of
            // dangerous nodes.
            val safeCandidateIds = candidateIds.filterNot { excludedNodeIds.contains(it) }
            val validCandidatesIds = if (safeCandidateIds.size >= ChoiceQuestionFragment.CHOICE_COUNT) safeCandidateIds else candidateIds
            // Built with the same condition as validCandidatesIds so the node list and the id list
            // keep the same order; the zip below pairs each node with the memory state at its
            // position.
            val validCandidateNodes = if (safeCandidateIds.size >= ChoiceQuestionFragment.CHOICE_COUNT) validCandidates.filterNot { excludedNodeIds.contains(it.id) } else validCandidates

            return mm().getForNodes(validCandidatesIds).map { memoryStates ->
                for ((candidate, memoryState) in validCandidateNodes.zip(memoryStates)) {
                    // HARD questions weight each node by its decayed negative probability, all
                    // other difficulties by its decayed positive probability.
                    when (question.questionDifficulty) {
                        Question.Difficulty.HARD.rawValue ->
                            selector.add(Elem(candidate, MemoryStateUtil.getDecayedNegativeProbability(memoryState)))
                        else ->
                            selector.add(Elem(candidate, MemoryStateUtil.getDecayedPositiveProbability(memoryState)))
                    }
                }

                // Nodes with INVALID_ID get distinct negative ids, -2, then -3 and so on, so
                // several of them can be told apart in the result.
                var invalidCandidateId: Long = -2L
                for (i in 0 until ChoiceQuestionFragment.CHOICE_COUNT) {
                    // pop can return null, so a small pool gives fewer than CHOICE_COUNT choices.
                    val elem = selector.pop()

                    if (elem != null) {
                        if (elem.node.id == Node.INVALID_ID) {
                            elem.node.id = invalidCandidateId
                            invalidCandidateId--
                        }

                        data.result.nodes.add(elem.node)
                        data.result.choices.add(elem.node.text)
                    }
                }

                // pad with "none of the above" if not easy
                if (question.questionDifficulty != Question.Difficulty.EASY.rawValue) {
                    data.result.nodes.add(Node())
                    data.result.choices.add(MxApp.context.getString(R.string.none_of_the_above))
                }

                // put the correct answer at a random position
                val insertCorrectAnswerAt = Random().nextInt(data.result.nodes.size)
                data.result.nodes[insertCorrectAnswerAt] = question.answerNode()

                // The label is only replaced below CHOICE_COUNT, so when the answer lands on the
                // padding slot its node is the answer but its label still reads none of the above.
                if (insertCorrectAnswerAt < ChoiceQuestionFragment.CHOICE_COUNT)
                    data.result.choices[insertCorrectAnswerAt] = question.answerNode().text

                data
            }
        }

        /**
         * Uses the alternatives stored with the question: all of them in fixed order, or otherwise
         * a shuffled sample of ScrollChoiceQuestionFragment.CHOICE_COUNT.
         */
        private fun generateChoicesForQuestionContent(data: QuestionData): Observable<QuestionData> {
            val questionContent = data.question.question

            if (questionContent != null) {

                // first use alternatives in question content
                val alternatives: List<BookQuestionAlternative> =
                        if (questionContent.fixedOrder()) questionContent.alternatives
                        else questionContent.alternatives.shuffled().take(ScrollChoiceQuestionFragment.CHOICE_COUNT)

                val choices = alternatives.toMutableList()
                val hasNoneOfAbove = ScrollChoiceQuestionFragment.hasNoneOfAbove(data)

                // ensure the correct answer is present in all case, even when the answer node
                // doesn't match what was determined by alternative info
                var answerNodeIndex = choices.indexOfFirst { it.node.id == data.question.answerNodeId }
                // When the sample misses the answer node, a random slot is replaced by the
                // alternative at info.answerIndex. At least one alternative must have been taken,
                // because nextInt does not accept a bound of zero.
                if (answerNodeIndex < 0) {
                    choices[Random().nextInt(choices.size)] = questionContent.alternatives[questionContent.info.answerIndex]
                }

                for (alternative in choices) {
                    data.result.nodes.add(alternative.node)
                    data.result.choices.add(alternative.node.text)
                }

                // The last slot becomes none of the above. Its node is replaced by an empty Node
                // unless it is the answer node, so an answer placed there still counts as correct
                // under the none-of-the-above label.
                if (hasNoneOfAbove && choices.isNotEmpty()) {
                    val lastNode = data.result.nodes.lastOrNull()

                    if (lastNode == null || lastNode.id != data.question.answerNodeId)
                        data.result.nodes[data.result.nodes.size - 1] = Node()

                    data.result.choices[data.result.choices.size - 1] = MxApp.context.getString(R.string.none_of_the_above)
                }
            }

            return Observable.just(data)
        }

        /**
         * Gets the candidate nodes.
         */
        private fun getCandidates(question: Question, bookId: Long): Observable<QuestionGenerationInfo> {

            // Questions that need no candidates get an empty QuestionGenerationInfo.
            if (!question.needsToGetCandidates()) {
                return Observable.just(QuestionGenerationInfo())
            }

            // Questions with their own content use their alternatives' nodes as candidates; the
            // HashSet merges alternatives whose nodes are equal.
            val questionContent = question.question
            // if there are question content get candidates from it
            if (questionContent != null) {
                val candidates = HashSet<Node>()

                for (alternative in questionContent.alternatives) {
                    candidates.add(alternative.node)
                }

                val generationInfo = QuestionGenerationInfo()
                generationInfo.similar = candidates.toList()
                return Observable.just(generationInfo)
            }

            return getQuestionGenerationInfo(question)
        }

        /**
         * Collects nodes with the answer's type and language from the book's content edges and
         * sentences. The first pass honours isAnswerPrimary and isAnswerSecondary. If that yields
         * too few candidates, a second pass takes both sides of every edge.
         */
        internal fun getCandidatesFromBook(question: Question, contents: BookWithContents): Set<Node> {

            val candidates = HashSet<Node>()
            val answerNode = question.answerNode()
            val questionNode = question.questionNode()

            // from book multi contents
            for (edge in contents.contents) {
                // A side is only taken when the text on the edge's other side differs from the
                // question text, so pairs for the question itself are skipped.
                if (!question.isAnswerSecondary && edge.primary.typeId == answerNode.typeId && edge.primary.langId == answerNode.langId) {
                    if (!edge.secondary.text.equals(questionNode.text)) candidates.add(edge.primary)
                }
                if (!question.isAnswerPrimary && edge.secondary.typeId == answerNode.typeId && edge.secondary.langId == answerNode.langId) {
                    if (!edge.primary.text.equals(questionNode.text)) candidates.add(edge.secondary)
                }
            }

            // from book sentences
            for (sentence in contents.sentences) {
                // The sentence the question comes from is skipped.
                if (questionNode.id == sentence.sentenceNode.id) {
                    continue
                }

                for (node in sentence.nodes) {
                    val n = node.node
                    if (n.typeId == answerNode.typeId && n.langId == answerNode.langId)
                        candidates.add(n)
                }
            }

            // determine if use trie search and choose candidates
            if (candidates.size >= question.minCandidateCount &&
                    (answerNode.typeId == Type.TYPE_ID_WORD || answerNode.typeId == Type.TYPE_ID_EXPLANATION)) {

                // The trie is only tried for word and explanation answers, and only when the book
                // gave at least minCandidateCount nodes.
                val trieCandidates = searchWordNode(answerNode, candidates, question)

                if (trieCandidates.size >= question.minCandidateCount) {
                    // When the answer and question share a language, short trie results are topped
                    // up with random book nodes to preferredCandidateCount + 1; with a preferred
                    // count of 5 and 2 trie hits, up to 4 more nodes are added. Otherwise control
                    // falls through to the second pass.
                    return trieCandidates
                } else if (answerNode.langId == questionNode.langId) {
                    // fill up with other nodes which don't have the answer's text
                    val newCandidates = candidates
                            .filter { !TextUtils.equals(it.text, answerNode.text) && !trieCandidates.contains(it) }
                            .shuffled()
                            .take(question.preferredCandidateCount + 1 - trieCandidates.size).toSet()

                    return trieCandidates + newCandidates
                }
            }

            // just use candidates from book multi contents if above candidates are not enough

            candidates.clear()

            // Second pass, without the primary and secondary restrictions.
            for (edge in contents.contents) {
                if (edge.primary.typeId == answerNode.typeId && edge.primary.langId == answerNode.langId) {
                    if (!edge.secondary.text.equals(questionNode.text)) candidates.add(edge.primary)
                }

                if (edge.secondary.typeId == answerNode.typeId && edge.secondary.langId == answerNode.langId) {
                    if (!edge.primary.text.equals(questionNode.text)) candidates.add(edge.secondary)
                }
            }

            // from book sentences
            for (sentence in contents.sentences) {
                if (questionNode.id == sentence.sentenceNode.id) {
                    continue
                }

                for (node in sentence.nodes) {
                    val n = node.node
                    if (n.typeId == answerNode.typeId && n.langId == answerNode.langId)
                        candidates.add(n)
                }
            }

            // determine if use trie search and choose candidates
            if (answerNode.typeId == Type.TYPE_ID_WORD || answerNode.typeId == Type.TYPE_ID_EXPLANATION) {
                // Here the trie is tried whatever the candidate count, and its result is returned
                // only if it reaches minCandidateCount.
                val trieCandidates = searchWordNode(answerNode, candidates, question)

                if (trieCandidates.size >= question.minCandidateCount) {
                    return trieCandidates
                }
            }

            // Last resort: up to preferredCandidateCount + 1 random nodes whose text differs from
            // the answer's, compared case-sensitively.
            return candidates
                    .filterNot { it.text.equals(answerNode.text) }
                    .shuffled()
                    .take(question.preferredCandidateCount + 1).toSet()
        }

        /**
         * Indexes the candidates by text in a TrieTree and traverses it with the answer text.
         * Matches are taken in the order the traverser's result yields them, up to
         * preferredCandidateCount nodes.
         */
        private fun searchWordNode(answerNode: Node, contents: Set<Node>, question: Question): Set<Node> {
            val tree = TrieTree<Node>()

            tree.addAll(contents.map { Pair(it.text, it) })

            val setting = TrieTraverseParams()
            val trieTraverser = TrieTraverser<Node>(
                    tree,
                    setting,
                    { it.id },
                    { it.text }
            )

            val result = trieTraverser.traverse(answerNode.text)

            val trieCandidates = HashSet<Node>()

            while (!(result.isEmpty()) && trieCandidates.size < question.preferredCandidateCount) {
                val node = result.pop()!!.value
                // Nodes that spell the answer exactly are skipped, so they never become wrong
                // choices.
                if (TextUtils.equals(answerNode.text, node.text)) {
                    continue
                }
                trieCandidates.add(node)
            }

            return trieCandidates
        }

        /**
         * Gets the possible answer nodes.
         */
        internal fun getPossibleAnswers(question: Question, contents: BookWithContents): ArrayList<Pair<Node, Edge>> {

            // Other correct answers are the nodes paired with the question text on an edge whose
            // far side is not the answer text; generateChoices keeps them out of the wrong
            // choices. The list stays empty unless question.content is set.
            val questionNode = question.questionNode()
            val answerNode = question.answerNode()

            val candidates = ArrayList<Pair<Node, Edge>>()

            if (question.content != null) {
                for (edge in contents.contents) {
                    // the question text is on one side of the content,
                    // but the answer text is not on the other side
                    if (edge.secondary.text.equals(questionNode.text) &&
                            !edge.primary.text.equals(answerNode.text)) {
                        candidates.add(Pair(edge.primary, edge.edge))
                    }

                    if (edge.primary.text.equals(questionNode.text) &&
                            !edge.secondary.text.equals(answerNode.text)) {
                        candidates.add(Pair(edge.secondary, edge.edge))
                    }
                }
            } else if (question.sentence != null) {

            }

            return candidates
        }

        /**
         * Asks the searcher first. Each later step only acts if the distinct candidates are still
         * fewer than minCandidateCount, and the chain errors if they stay short after all
         * fallbacks.
         */
        private fun getQuestionGenerationInfo(question: Question): Observable<QuestionGenerationInfo> {
            val infoQuery = GetQuestionGenerationInfoQuery()

            infoQuery.questionNodeId = question.nodeId
            infoQuery.answerNodeId = question.answerNodeId

            // If the remote query fails, candidates are built from the book's contents instead,
            // and that result carries no dangerous nodes.
            return searcher().getQuestionGenerationInfo(infoQuery)
                    .subscribeOn(MxSchedulers.concurrent)
                    .onErrorResumeNext { _: Throwable ->
                        // if there was an error from the server, search within the book contents.
                        bm().getBook(question.bookId).subscribeOn(MxSchedulers.concurrent).map { book ->
                            val qinfo = QuestionGenerationInfo()
                            qinfo.similar = getCandidatesFromBook(question, book).toList()
                            qinfo
                        }
                    }.flatMap { qinfo ->
                        // if inside the book, combine candidates from book contents, if number of
                        // candidates is less than the minimum candidate count.
                        if (question.insideBook) {
                            bm().getBook(question.bookId).subscribeOn(MxSchedulers.concurrent).map { book ->
                                val qi = QuestionGenerationInfo()
                                val newSimilar = getCandidatesFromBook(question, book).toList()
                                // For questions inside the book, book candidates replace the
                                // search result when they are enough on their own; otherwise both
                                // lists are joined. The dangerous nodes from the search are kept.
                                if (newSimilar.toSet().size >= question.minCandidateCount)
                                    qi.similar = newSimilar
                                else
                                    qi.similar = newSimilar + qinfo.similar

                                qi.dangerous = qinfo.dangerous
                                qi
                            }
                        } else {
                            Observable.just(qinfo)
                        }
                    }.flatMap { qinfo ->
                        if (qinfo.similar.toSet().size < question.minCandidateCount) {
                            // The offline search result replaces the collected list outright
                            // rather than adding to it.
                            searcher().getAltanativesOffline(question.questionNode(), question.answerNode())
                                    .map { c ->
                                        qinfo.similar = c
                                        qinfo
                                    }
                        } else {
                            Observable.just(qinfo)
                        }
                    }.flatMap { qinfo ->
                        if (qinfo.similar.toSet().size < question.minCandidateCount) {
                            // Fails the stream so the caller gets no question with too few
                            // candidates.
                            Observable.error(IOException("Cannot create test."))
                        } else {
                            Observable.just(qinfo)
                        }
                    }
        }

        /**
         * Runs in order: candidates, then the book for possible answers, then the memory states of
         * the question's multiContent. Candidates are de-duplicated and shuffled before they are
         * stored.
         */
        fun getQuestionData(question: Question, bookId: Long): Observable<QuestionData> {
            return getCandidates(question, bookId).flatMap({ qinfo ->

                bm().getBook(bookId).map({ book ->

                    QuestionData(
                            candidates = qinfo.similar.toSet().toList().shuffled(),
                            question = question,
                            possibleAnswers = getPossibleAnswers(question, book),
                            externalDangerous = qinfo.dangerous
                    )
                }).flatMap({ data ->

                    mm().getForBookContent(question.multiContent).map({ ms ->
                        data.ms = ms
                        data
                    })
                })
            })
        }

        fun prepare(data: QuestionData): Observable<QuestionData> {
            // Only CHOICE questions get generated choices; other types pass through unchanged.
            if (data.question.questionType == Question.Type.CHOICE.rawValue) {
                return generateChoices(data)
            }

            return Observable.just(data)
        }
    }
}
