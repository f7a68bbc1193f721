/*
 * Collects memory states of pair, sentence and question contents for one book id, in three
 * separate lists that start empty so callers can add to them without null checks.
 */
package com.ralvomex.models.scholarship;

import com.ralvomex.models.memory.MemoryStateForPairContent;
import com.ralvomex.models.memory.MemoryStateForQuestionContent;
import com.ralvomex.models.memory.MemoryStateForSentenceContent;

import java.util.ArrayList;

public class StudyResultForScholarship {
    public ArrayList<MemoryStateForPairContent> memoryStates = new ArrayList<>();
    public ArrayList<MemoryStateForSentenceContent> sentenceStates = new ArrayList<>();
    public ArrayList<MemoryStateForQuestionContent> questionStates = new ArrayList<>();
    public long bookId;
}
