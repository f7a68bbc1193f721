package com.ralvomex.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Random;

/**
 * Draws elements without replacement. Each draw picks an element with a chance proportional to its
 * weight among those left.
 */
public class WeightedRandomSelector<T extends WeightedRandomSelector.Elem> {

    /**
     * Element of the WeightedRandomSelector whose weight determines its selection chance.
     * */
    public interface Elem {

        /**
         * This method should return positive number or 0.
         * Positive number means probability weight of this element to be popped out of stack.
         * Note that this can be any number and if for example 2 element will have weights 10 and 5 then
         * the probability of them popping out will be 2 times and 1/2 times respectively.
         *
         * @return weight which determines probability
         * */
        double getWeight();
    }

    public ArrayList<T> mDataset;
    /**
     * Sum of the weights of the elements in mDataset, kept in step by add, addAll and pop. Weights
     * are read again on removal, so they must not change while an element is held.
     */
    public double total;
    public Random r;

    public WeightedRandomSelector() {
        mDataset = new ArrayList<>();
        total = 0;
        r = new Random();
    }

    public void add(final T elem) {
        mDataset.add(elem);
        total += elem.getWeight();
    }
    public void addAll(final Collection<T> elements) {
        mDataset.addAll(elements);
        for (T elem : elements) {
            total += elem.getWeight();
        }
    }

    public boolean isEmpty() {
        // A total of zero or less counts as empty even when elements remain, though pop would
        // still return one.
        return mDataset.isEmpty() || total <= 0;
    }

    public T pop() {
        if (mDataset.isEmpty()) {
            return null;
        }
        // For example, with weights 10 and 5, picked lies in [0,15). Values up to 10 take the
        // first element, the rest take the second.
        double picked = r.nextDouble() * total;
        //noinspection ForLoopReplaceableByForEach
        for (int i = 0; i < mDataset.size(); ++i) {
            final T elem = mDataset.get(i);
            picked -= elem.getWeight();
            if (picked <= 0) {
                mDataset.remove(i);
                total -= elem.getWeight();
                return elem;
            }
        }
        // Reached only when floating-point drift leaves picked above zero after all weights. In
        // that case one element is taken uniformly.
        int picked_i = r.nextInt(mDataset.size());
        T pickedElem = mDataset.get(picked_i);
        total -= pickedElem.getWeight();
        mDataset.remove(picked_i);
        return pickedElem;
    }
}
