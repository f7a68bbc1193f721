/*
 * Computes time-decayed probabilities for any MxMemoryState by widening its sigma by a rate that
 * grows with time since the newest history entry.
 */
package com.ralvomex.models.memory;

import org.apache.commons.math3.distribution.NormalDistribution;
import org.joda.time.DateTime;

public class MemoryStateUtil {

  public static double MAX_RATE = 6.0;

  public static double getDecayedNegativeProbability(MxMemoryState state) {
    if (!state.hasHistory()) {
      return state.getNegativeProbability();
    }
    History lastHist = state.getHist(0);
    if (!lastHist.isValid())
      return state.getNegativeProbability();
    final double decayedMean = state.getMean();
    // A wider sigma moves the mass below zero toward 0.5: mean 1 with sigma 0.5 gives about 0.023,
    // but at rate 4, sigma 2, about 0.31.
    final double decayedSigma = state.getSigma() * getRate(lastHist);
    return new NormalDistribution(decayedMean, decayedSigma).cumulativeProbability(0);
  }

  public static double getDecayedPositiveProbability(MxMemoryState state) {
    return 1 - getDecayedNegativeProbability(state);
  }

  // gets memory fading rate
  public static double getRate(final History hist) {
    // Rate is 1 for future timestamps, 2 to the elapsed hours within an hour, twice 2 to the
    // elapsed days within a day, four times 1.5 to the elapsed 30-day periods within 30 days, then
    // MAX_RATE: 30 minutes gives about 1.41, 12 hours about 2.83, 15 days about 4.90.
    DateTime now = DateTime.now();
    DateTime then = new DateTime(hist.getTimestamp());
    double rate;
    if (then.isAfter(now)) {
      rate = 1;
    } else if (then.isAfter(now.minusHours(1))) {
      rate = Math.pow(2, (double) (now.getMillis() - then.getMillis()) / (1000 * 60 * 60));
    } else if (then.isAfter(now.minusDays(1))) {
      rate = Math.pow(2, (double) (now.getMillis() - then.getMillis()) / (1000 * 60 * 60 * 24)) * 2;
    } else if (then.isAfter(now.minusDays(30))) {
      // The 30-day divisor, 2,592,000,000 ms, would overflow int, hence the long literal.
      rate = Math.pow(1.5, (double) (now.getMillis() - then.getMillis()) / (1000L * 60 * 60 * 24 * 30)) * 4;
    } else {
      rate = MAX_RATE;
    }
    return rate;
  }
}
