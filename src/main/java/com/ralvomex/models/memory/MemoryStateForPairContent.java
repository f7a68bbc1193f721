/*
 * Combines memory estimates for a pair, a primary and a secondary side plus the edge between them,
 * into one probability that the pair is not remembered, and classifies the pair from it. Each
 * side's value comes from its own distribution, averaged with its writing nodes when present and
 * lowered for choice-only options. Depending on useNewProbLogic, a valid edge either decides alone
 * or joins an average with the sides. The decayed variants follow the same path, widening each
 * distribution by time since its latest history entry. edge, primary and secondary must all be
 * non-null.
 */
package com.ralvomex.models.memory;

import com.ralvomex.models.book.PairEntryOptionUtil;

import java.io.Serializable;
import java.util.List;

public class MemoryStateForPairContent implements Serializable {

  public long options;

  public MemoryState primary;
  public MemoryState secondary;
  public EdgeMemoryState edge;
  public MemoryStateForPairAttributes primaryAttributes;
  public MemoryStateForPairAttributes secondaryAttributes;

  public static double MAX_RATE = 6.0;

  /**
   * Thresholds apply to the positive probability: 0.98 or more is MEMORIZED, exactly 0.5 with no
   * valid history is UNKNOWN, 0.5 or more is MEMORIZING, and anything lower is NOT_MEMORIZED. With
   * no valid history every part defaults to 0.5, so (0.5+0.5+0.5)/3 gives exactly 0.5.
   */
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
    if (!hasValidHistory() && getPositiveProbability() == 0.5) {
      return 0;
    } else {
      // The cast truncates, so 0.876 gives 87.
      return (int) (getPositiveProbability() * 100);
    }
  }

  public double getDecayedNegativeProbability() {
    final double edgeProb;
    if (useNewProbLogic()) {
      if (edge.hasValidHistory()) {
        edgeProb = MemoryStateUtil.getDecayedNegativeProbability(edge);
      } else {
        edgeProb = 0.5;
      }
    } else {
      // Under the older rule a valid edge decides alone and the sides are not consulted.
      if (edge.hasValidHistory()) {
        return MemoryStateUtil.getDecayedNegativeProbability(edge);
      } else {
        edgeProb = 0.5;
      }
    }
    final double primaryProb = getPrimaryDecayedNegativeProbability();
    final double secondaryProb = getSecondaryDecayedNegativeProbability();
    // An edge below 0.5 is dropped: edge 0.1, primary 0.2 and secondary 0.3 give 0.25, while edge
    // 0.7 gives (0.7+0.2+0.3)/3 = 0.4.
    if (edgeProb < 0.5) {
      // memorized/memorizing only expression,
      return (primaryProb + secondaryProb) / 2;
    } else {
      return (edgeProb + primaryProb + secondaryProb) / 3;
    }
  }

  public double getNegativeProbability() {
    final double edgeProb;
    if (useNewProbLogic()) {
      if (edge.hasValidHistory()) {
        edgeProb = edge.getDistribution().cumulativeProbability(0);
      } else {
        edgeProb = 0.5;
      }
    } else {
      // Same split as the decayed method, but using each distribution's plain mass below zero.
      if (edge.hasValidHistory()) {
        return edge.getDistribution().cumulativeProbability(0);
      } else {
        edgeProb = 0.5;
      }
    }
    final double primaryProb = getPrimaryNegativeProbability();
    final double secondaryProb = getSecondaryNegativeProbability();
    if (edgeProb < 0.5) {
      // memorized/memorizing only expression,
      return (primaryProb + secondaryProb) / 2;
    } else {
      return (edgeProb + primaryProb + secondaryProb) / 3;
    }
  }

  public double getPositiveProbability() {
    return 1 - getNegativeProbability();
  }

  public boolean hasValidHistory() {
    return edge.hasValidHistory() ||
        primary.hasValidHistory() ||
        secondary.hasValidHistory();
  }

  /**
   * The newer combination applies when either side is choice-only or has more than one writing
   * node; a single writing node keeps the older rule.
   */
  private boolean useNewProbLogic() {
    if (PairEntryOptionUtil.INSTANCE.isPrimaryChoiceOnly(options) ||
            PairEntryOptionUtil.INSTANCE.isSecondaryChoiceOnly(options)) {
      return true;
    }
    if (primaryAttributes != null) {
      final List<MemoryState> primaryWritingNodes = primaryAttributes.getWritingNodes();
      if (primaryWritingNodes != null && primaryWritingNodes.size() > 1) {
        return true;
      }
    }
    if (secondaryAttributes != null) {
      final List<MemoryState> secondaryWritingNodes = secondaryAttributes.getWritingNodes();
      if (secondaryWritingNodes != null && secondaryWritingNodes.size() > 1) {
        return true;
      }
    }
    return false;
  }

  private double getPrimaryNegativeProbability() {
    final double primaryProb;
    if (primary.hasValidHistory()) {
      primaryProb = primary.getDistribution().cumulativeProbability(0);
      if (primaryAttributes != null) {
        final List<MemoryState> primaryWritingNodes = primaryAttributes.getWritingNodes();
        // The writing nodes are averaged among themselves, then that mean counts equally with the
        // primary's own value: own 0.4 with nodes 0.2 and 0.6 gives (0.4+0.4)/2 = 0.4; the nodes'
        // histories are not checked.
        if (primaryWritingNodes != null && !primaryWritingNodes.isEmpty()) {
          double primaryWritingNodeProb = 0;
          for (MemoryState node : primaryWritingNodes) {
            primaryWritingNodeProb += node.getDistribution().cumulativeProbability(0);
          }
          primaryWritingNodeProb /= primaryWritingNodes.size();
          primaryWritingNodeProb = (primaryProb + primaryWritingNodeProb) / 2;
          // Choice-only lowers the result by 0.2, floored at 0, so 0.4 becomes 0.2 and 0.15
          // becomes 0.
          if (PairEntryOptionUtil.INSTANCE.isPrimaryChoiceOnly(options)) {
            primaryWritingNodeProb = Math.max(primaryWritingNodeProb - 0.2, 0);
          }
          return primaryWritingNodeProb;
        }
      }
      if (PairEntryOptionUtil.INSTANCE.isPrimaryChoiceOnly(options)) {
        return Math.max(primaryProb - 0.2, 0);
      } else {
        return primaryProb;
      }
    } else {
      // A side without valid history counts as an even 0.5.
      return 0.5;
    }
  }

  /**
   * Mirrors getPrimaryNegativeProbability with each distribution widened by MemoryStateUtil's
   * decay; a node whose history is empty or whose latest entry is invalid falls back to its
   * undecayed value.
   */
  private double getPrimaryDecayedNegativeProbability() {
    final double primaryProb;
    if (primary.hasValidHistory()) {
      primaryProb = MemoryStateUtil.getDecayedNegativeProbability(primary);
      if (primaryAttributes != null) {
        final List<MemoryState> primaryWritingNodes = primaryAttributes.getWritingNodes();
        if (primaryWritingNodes != null && !primaryWritingNodes.isEmpty()) {
          double primaryWritingNodeProb = 0;
          for (MemoryState node : primaryWritingNodes) {
            primaryWritingNodeProb += MemoryStateUtil.getDecayedNegativeProbability(node);
          }
          primaryWritingNodeProb /= primaryWritingNodes.size();
          primaryWritingNodeProb = (primaryProb + primaryWritingNodeProb) / 2;
          if (PairEntryOptionUtil.INSTANCE.isPrimaryChoiceOnly(options)) {
            primaryWritingNodeProb = Math.max(primaryWritingNodeProb - 0.2, 0);
          }
          return primaryWritingNodeProb;
        }
      }
      if (PairEntryOptionUtil.INSTANCE.isPrimaryChoiceOnly(options)) {
        return Math.max(primaryProb - 0.2, 0);
      } else {
        return primaryProb;
      }
    } else {
      return 0.5;
    }
  }

  /**
   * Mirrors the primary computation for the secondary side, using the secondary choice-only flag.
   */
  private double getSecondaryNegativeProbability() {
    final double secondaryProb;
    if (secondary.hasValidHistory()) {
      secondaryProb = secondary.getDistribution().cumulativeProbability(0);
      if (secondaryAttributes != null) {
        final List<MemoryState> secondaryWritingNodes = secondaryAttributes.getWritingNodes();
        if (secondaryWritingNodes != null && !secondaryWritingNodes.isEmpty()) {
          double secondaryWritingNodeProb = 0;
          for (MemoryState node : secondaryWritingNodes) {
            secondaryWritingNodeProb += node.getDistribution().cumulativeProbability(0);
          }
          secondaryWritingNodeProb /= secondaryWritingNodes.size();
          secondaryWritingNodeProb = (secondaryProb + secondaryWritingNodeProb) / 2;
          if (PairEntryOptionUtil.INSTANCE.isSecondaryChoiceOnly(options)) {
            secondaryWritingNodeProb = Math.max(secondaryWritingNodeProb - 0.2, 0);
          }
          return secondaryWritingNodeProb;
        }
      }
      if (PairEntryOptionUtil.INSTANCE.isSecondaryChoiceOnly(options)) {
        return Math.max(secondaryProb - 0.2, 0);
      } else {
        return secondaryProb;
      }
    } else {
      return 0.5;
    }
  }

  /**
   * Decayed counterpart of the secondary computation, built the same way as the primary one.
   */
  private double getSecondaryDecayedNegativeProbability() {
    final double secondaryProb;
    if (secondary.hasValidHistory()) {
      secondaryProb = MemoryStateUtil.getDecayedNegativeProbability(secondary);
      if (secondaryAttributes != null) {
        final List<MemoryState> secondaryWritingNodes = secondaryAttributes.getWritingNodes();
        if (secondaryWritingNodes != null && !secondaryWritingNodes.isEmpty()) {
          double secondaryWritingNodeProb = 0;
          for (MemoryState node : secondaryWritingNodes) {
            secondaryWritingNodeProb += MemoryStateUtil.getDecayedNegativeProbability(node);
          }
          secondaryWritingNodeProb /= secondaryWritingNodes.size();
          secondaryWritingNodeProb = (secondaryProb + secondaryWritingNodeProb) / 2;
          if (PairEntryOptionUtil.INSTANCE.isSecondaryChoiceOnly(options)) {
            secondaryWritingNodeProb = Math.max(secondaryWritingNodeProb - 0.2, 0);
          }
          return secondaryWritingNodeProb;
        }
      }
      if (PairEntryOptionUtil.INSTANCE.isSecondaryChoiceOnly(options)) {
        return Math.max(secondaryProb - 0.2, 0);
      } else {
        return secondaryProb;
      }
    } else {
      return 0.5;
    }
  }
}
