/*
 * Tracks one edge's learning state for a user. A normal distribution given by mean and sigma is
 * stored alongside a timestamp and a history of packed History records, kept newest first and
 * capped at DEFAULT_HISTORY_SIZE. update and putHistory change the state and raise isDirty and
 * isUpdated. mergeWith folds in another copy of the same state: the newer distribution parameters
 * win, and history entries are interleaved by time.
 */
package com.ralvomex.models.memory;

import android.util.Log;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;

import org.apache.commons.math3.distribution.NormalDistribution;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class EdgeMemoryState implements MxMemoryState, Serializable {
    public static final String TAG = EdgeMemoryState.class.getSimpleName();

    public long edgeId;
    public long userId;
    public double mean;
    public double sigma;
    public long timestamp;
    /**
     * isDirty is persisted through JSON. isUpdated is transient and has no JSON key, so it resets
     * to false whenever a state is rebuilt.
     */
    public boolean isDirty = false;
    /**
     * Each entry is a History encoded as a long, with the newest at index 0.
     */
    public ArrayList<Long> history;
    public transient boolean isUpdated = false;

    /**
     * This caps the history length. It is a mutable static, so changing it affects every instance.
     */
    public static int DEFAULT_HISTORY_SIZE = 10;

    /**
     * Commons Math rejects a standard deviation that is not strictly positive, so sigma must be
     * above zero before this is called.
     */
    public NormalDistribution getDistribution() {
        return new NormalDistribution(this.mean, this.sigma);
    }

    @Override
    public void update(double mean, double sigma) {
        Log.d(TAG, "mean: " + this.mean + ", new mean: " + mean
                + ", sigma: " + this.sigma + ", new sigma: " + sigma);
        // The two-argument form stamps the current wall-clock time.
        this.update(mean, sigma, System.currentTimeMillis());
    }

    public void update(double mean, double sigma, long timestamp) {
        this.mean = mean;
        this.sigma = sigma;
        this.timestamp = timestamp;
        this.isDirty = true;
        this.isUpdated = true;
    }

    @Override
    public double getMean() {
        return mean;
    }

    @Override
    public double getSigma() {
        return sigma;
    }

    @Override
    public boolean hasHistory() {
        return this.history != null && !this.history.isEmpty();
    }

    @Override
    public boolean hasValidHistory() {
        // Only the newest entry is checked, and history must be non-null. mergeWith guarantees
        // this by testing hasHistory first.
        if (history.isEmpty()) return false;
        return new History(history.get(0)).isValid();
    }

    /**
     * Prepends the entry, then drops the oldest once the size passes the cap. With a cap of 10,
     * the eleventh entry pushes out the one at index 10. history must be non-null.
     */
    public void putHistory(Long l) {
        this.history.add(0, l);
        if (this.history.size() > DEFAULT_HISTORY_SIZE) this.history.remove(this.history.size() - 1);
        this.isDirty = true;
        this.isUpdated = true;
    }

    @Override
    public History getHist(int index) {
        return new History(this.history.get(index));
    }

    @Override
    public double getNegativeProbability() {
        final NormalDistribution normalDistribution = this.getDistribution();
        // The cumulative probability at zero is the chance that a draw falls below zero. With mean
        // 0 it is 0.5, and it shrinks as the mean grows relative to sigma.
        return normalDistribution.cumulativeProbability(0);
    }

    public boolean mergeWith(EdgeMemoryState memoryState) {
        // Equal timestamps are taken as no change. A source whose newest entry is missing or of
        // type NONE contributes nothing.
        if (this.timestamp == memoryState.timestamp) return false;  // Not an updated state.
        if (!memoryState.hasHistory() || !memoryState.hasValidHistory()) return false;  // empty state.
        
        // When this side has nothing usable, every field is copied from the source. The history
        // list is shared, not copied, so later edits through either state affect both.
        if (!this.hasHistory() || !this.hasValidHistory()) {  // if this empty, override.
            this.mean = memoryState.mean;
            this.sigma = memoryState.sigma;
            this.isDirty = memoryState.isDirty;
            this.timestamp = memoryState.timestamp;
            this.history = memoryState.history;
            this.isUpdated = true;
            return true;
        }

        // shouldSync records whether any history entry was inserted. Only an insertion makes the
        // call return true past this point.
        boolean shouldSync = false;
        // The distribution parameters follow the later timestamp. History is merged either way.
        if (this.timestamp < memoryState.timestamp) {  // overwrite normal distribution params.
            this.mean = memoryState.mean;
            this.sigma = memoryState.sigma;
            this.isDirty = true;
            this.isUpdated = true;
        }

        // merge histories based on timestamp
        mergeLoop:
        for (Long srcHistBin : memoryState.history) {
            // A source entry already present with the same encoded value is skipped, as is one of
            // type NONE.
            if (this.history.contains(srcHistBin)) continue;
            History srcHist = new History(srcHistBin);
            if (!srcHist.isValid()) continue;
            
            // Each entry is inserted before the first stored entry that is strictly older.
            // Example: stored times 10, 8, 5 and source times 12, 9, 3. 12 goes to index 0, 9 goes
            // in before 8, and 3 finds no older entry, which ends the whole merge.
            for (int i = 0; i < this.history.size(); i++) {
                History targetHist = new History(this.history.get(i));
                if (targetHist.getTimestamp() < srcHist.getTimestamp()) {
                    this.history.add(i, srcHist.encode());
                    // Trims after each insertion so the list never ends up longer than the cap.
                    if (this.history.size() > DEFAULT_HISTORY_SIZE)
                        this.history.remove(this.history.size()-1);
                    shouldSync = true;
                    continue mergeLoop;
                }
            }
            // not newer than any stored entry: stop merging
            break;
        }

        // Returns false when nothing was inserted, even if mean and sigma were just overwritten
        // above.
        if (!shouldSync) return false;
        
        this.isDirty = true;
        this.isUpdated = true;
        // The stored timestamp becomes the later of the two timestamps.
        this.timestamp = Math.max(this.timestamp, memoryState.timestamp);
        return true;
    }
}
