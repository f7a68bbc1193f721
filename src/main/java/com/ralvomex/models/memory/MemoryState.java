/*
 * Holds a memory estimate for one node and user as a normal distribution with mean and sigma, plus
 * a newest-first list of encoded History entries capped at DEFAULT_HISTORY_SIZE. update and
 * putHistory change the estimate and set both isDirty and isUpdated. mergeWith folds in another
 * copy of the state, taking the newer distribution and interleaving newer history entries.
 * Probabilities are the distribution's mass below zero.
 */
package com.ralvomex.models.memory;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;

import org.apache.commons.math3.distribution.NormalDistribution;

@JsonObject(
    fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS
)
public class MemoryState implements MxMemoryState, Serializable {
  public long nodeId;
  public long userId;
  public double mean;
  public double sigma;
  public long timestamp;
  public boolean isDirty = false;

  /**
   * Encoded History values, newest first; index 0 is the latest and the only one hasValidHistory
   * inspects.
   */
  public ArrayList<Long> history;

  /**
   * Being transient, Java serialization drops it, and the JSON mapper does not write it either,
   * unlike isDirty.
   */
  public transient boolean isUpdated = false;

  public static double MAX_SIGMA = 1.0;
  public static double MIN_SIGMA = 0.1;
  public static double MAX_MEAN = 2.0;
  public static double MIN_MEAN = -2.0;
  public static int DEFAULT_HISTORY_SIZE = 10;

  public NormalDistribution getDistribution() {
    return new NormalDistribution(mean, sigma);
  }

  public NormalDistribution getShiftedDistribution(double direction) {
    return new NormalDistribution(mean + direction, sigma);
  }

  /**
   * Throws if history is null or pos is out of range, so callers check hasHistory first.
   */
  public History getHist(int pos) {
    return new History(history.get(pos));
  }

  public boolean hasHistory() {
    return history != null && !history.isEmpty();
  }

  public boolean hasValidHistory() {
    if (!hasHistory())
      return false;
    final History hist = new History(history.get(0));
    return hist.isValid();
  }

  @Override
  public double getMean() {
    return mean;
  }

  @Override
  public double getSigma() {
    return sigma;
  }

  /**
   * With mean 1 and sigma 0.5 this is about 0.023.
   */
  public double getNegativeProbability() {
    return getDistribution().cumulativeProbability(0);
  }

  public void update(final double mean, final double sigma) {
    update(mean, sigma, System.currentTimeMillis());
  }

  public void update(
      final double mean,
      final double sigma,
      final long timestamp) {
    this.mean = mean;
    this.sigma = sigma;
    this.timestamp = timestamp;
    isDirty = true;
    isUpdated = true;
  }

  public void putHistory(final Long hist) {
    if (history == null) {
      history = new ArrayList<>();
    }
    // New entries go to the front; once the size passes DEFAULT_HISTORY_SIZE, the tail, which is
    // the oldest entry, is removed, so an eleventh push drops index 10.
    history.add(0, hist);
    if (history.size() > DEFAULT_HISTORY_SIZE) {
      history.remove(history.size() - 1);
    }
    isUpdated = true;
    isDirty = true;
  }

  public boolean mergeWith(final MemoryState another) {
    // Equal timestamps count as the same state, so nothing is merged.
    if (timestamp == another.timestamp) {
      return false;
    }
    if (!another.hasValidHistory()) {
      return false;
    }
    if (!hasValidHistory()) {
      mean = another.mean;
      sigma = another.sigma;
      isDirty = another.isDirty;
      timestamp = another.timestamp;
      // Both objects now share one list, so a later putHistory on either changes the other's
      // history.
      history = another.history;
      isUpdated = true;
      return true;
    }

    // If the other state is newer, take over its distribution.
    if (timestamp < another.timestamp) {
      mean = another.mean;
      sigma = another.sigma;
      isDirty = true;
      isUpdated = true;
    }

    boolean hadDiffHistoryEntries = false;
    // Each unseen valid entry of the other list, read newest first, goes before the first of ours
    // with an older timestamp, and the oldest is trimmed past capacity.
    for (Long hist : another.history) {
      if (history.contains(hist)) {
        continue;
      }
      final History anotherHistory = new History(hist);
      if (!anotherHistory.isValid()) {
        continue;
      }

      boolean inserted = false;
      for (int i = 0; i < history.size(); i++) {
        final History ourHistory = new History(history.get(i));
        if (ourHistory.getTimestamp() < anotherHistory.getTimestamp()) {
          history.add(i, anotherHistory.encode());
          if (history.size() > DEFAULT_HISTORY_SIZE) {
            history.remove(history.size() - 1);
          }
          hadDiffHistoryEntries = true;
          inserted = true;
          break;
        }
      }
      // Stop merging once an entry is not newer than any of ours.
      if (!inserted) {
        break;
      }
    }
    // The result and the timestamp update depend only on whether an entry was inserted; adopting a
    // newer distribution above still returns false on its own.
    if (!hadDiffHistoryEntries) {
      return false;
    }

    isUpdated = true;
    isDirty = true;
    timestamp = Math.max(timestamp, another.timestamp);
    return true;
  }
}
