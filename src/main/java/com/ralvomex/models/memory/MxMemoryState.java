/*
 * Memory-state operations MemoryStateUtil needs for computing decayed probabilities.
 */
package com.ralvomex.models.memory;

public interface MxMemoryState {
  void update(final double mean, final double sigma);
  double getNegativeProbability();
  double getMean();
  double getSigma();
  boolean hasHistory();
  boolean hasValidHistory();
  History getHist(int pos);
}
