/*
 * Reduces a question-answer pair's memory estimates to one probability of not remembering,
 * preferring the edge, then the answer, then an even 0.5. It classifies the result with the same
 * thresholds as the pair content.
 */
package com.ralvomex.models.memory;

import java.io.Serializable;

public class MemoryStateForQuestionContent implements Serializable{

  public MemoryState question;
  public MemoryState answer;
  public EdgeMemoryState edge;

  public static double MAX_RATE = 6.0;

  public MemoryType getMemoryType() {
    if (getPositiveProbability() >= 0.98) {
      return MemoryType.MEMORIZED;
    } else if (!hasValidHistory() && getPositiveProbability() == 0.5) {
      return MemoryType.UNKNOWN;
    } else if (getPositiveProbability() >= 0.5) {
      return MemoryType.MEMORIZING;
    } else {
      return MemoryType.NOT_MEMORIZED;
    }
  }

  public int progress() {
    // The question state only takes part in this validity check and never feeds a probability.
    if (!hasValidHistory() && getPositiveProbability() == 0.5) {
      return 0;
    } else {
      return (int) (getPositiveProbability() * 100);
    }
  }

  public double getDecayedNegativeProbability() {
    if (edge.hasValidHistory()) {
      return MemoryStateUtil.getDecayedNegativeProbability(edge);
    } else if (answer.hasValidHistory()){
      return (MemoryStateUtil.getDecayedNegativeProbability(answer) + 0.5) / 2;
    } else {
      return 0.5;
    }
  }

  public double getNegativeProbability() {
    if (edge.hasValidHistory()) {
      return edge.getDistribution().cumulativeProbability(0);
    } else if (answer.hasValidHistory()){
      // The answer alone is pulled halfway toward 0.5, so 0.1 becomes 0.3.
      return (answer.getDistribution().cumulativeProbability(0) + 0.5) / 2;
    } else {
      return 0.5;
    }
  }

  public double getPositiveProbability() {
    return 1 - getNegativeProbability();
  }

  public boolean hasValidHistory() {
    return edge.hasValidHistory() ||
        question.hasValidHistory();
  }
}
