/*
 * Keeps one scholarship target's edit card in sync with a set of RxJava subjects. Typed text goes
 * through a watcher that validates and parses it, then pushes the number into its subject. Each
 * subject's subscriber writes the formatted number back to its field and recomputes the subtotal
 * from cost, count limit and point limit. The enable checkbox shows or hides the rows and sets or
 * zeroes the subtotal. getState, finalize and hasError read the subjects, and the fields' error
 * texts, to snapshot the input, build a target or reject it.
 */
package com.ralvomex.view.scholarship.edit

import android.text.Editable
import android.text.TextUtils
import android.view.View
import com.ibm.icu.text.NumberFormat
import com.ralvomex.MxApp
import com.ralvomex.R
import com.ralvomex.databinding.CardViewEditScholarshipTargetBinding
import com.ralvomex.models.scholarship.ScholarshipTarget
import com.ralvomex.util.ScholarshipValidation
import com.ralvomex.view.util.DisposeBag
import com.ralvomex.view.util.disposeBy
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.text.ParseException

/**
 * state seeds every subject's first value. bag owns all subscriptions, and disposing it also
 * detaches the four text watchers through the point-limit chain's doFinally.
 */
class TargetEditHelper(
        private val binding: CardViewEditScholarshipTargetBinding,
        state: TargetEditState,
        private val type: Int,
        private val bag: DisposeBag) {

    private val costWatcher = object : SimpleTextWatcher() {

        override fun afterTextChanged(editable: Editable?) {

            // A null Editable is treated as "0".
            val exText = editable?.toString() ?: "0"

            // The raw text is checked first, and only text that passes is parsed; the parsed
            // number is then checked again, so a field can fail on either its form or its size.
            val error = ScholarshipValidation.cost(exText)
            if (error != null) {
                binding.cost.error = error
                return
            }
            try {
                // Parsing uses the same locale format that writes the text, so grouped output such
                // as "1,200" in an English locale reads back as 1200; toLong drops any fractional
                // part.
                val value = numberFormat.parse(exText).toLong()
                val error2 = ScholarshipValidation.cost(value)
                if (error2 != null) {
                    binding.cost.error = error2
                } else {
                    // Text written back by the subject's subscriber fires this watcher again, but
                    // it yields the same number, which distinctUntilChanged in that subscription
                    // discards, ending the loop.
                    cost.onNext(value)
                }
            } catch (e: ParseException) {
                binding.cost.error = e.message
            }
        }
    }

    /**
     * Every subject is created with a default, so each value is set here.
     */
    fun getState(): TargetEditState {
        val st = TargetEditState()
        st.enabled = isEnabled()
        st.subtotal = subtotal.value!!
        st.reward = reward.value!!
        st.cost = cost.value!!
        st.countLimit = countLimit.value!!
        st.pointLImit = pointLimit.value!!
        return st
    }

    /**
     * Same two-step check and parse as the cost watcher, feeding reward.
     */
    private val rewardWatcher = object : SimpleTextWatcher() {

        override fun afterTextChanged(editable: Editable?) {

            val exText = editable?.toString() ?: "0"

            val error1 = ScholarshipValidation.reward(exText)
            if (error1 != null) {
                binding.reward.error = error1
                return
            }
            try {
                val value = numberFormat.parse(exText).toLong()
                val error2 = ScholarshipValidation.reward(value)
                if (error2 != null) {
                    binding.reward.error = error2
                } else {
                    reward.onNext(value)
                }
            } catch (e: ParseException) {
                binding.reward.error = e.message
            }
        }
    }

    /**
     * Same two-step check and parse as the cost watcher, feeding countLimit.
     */
    private val countWatcher = object : SimpleTextWatcher() {

        override fun afterTextChanged(editable: Editable?) {

            val exText = editable?.toString() ?: "0"

            val error1 = ScholarshipValidation.countLimit(exText)
            if (error1 != null) {
                binding.countLimit.error = error1
                return
            }
            try {
                val value = numberFormat.parse(exText).toLong()
                val error2 = ScholarshipValidation.countLimit(value)
                if (error2 != null) {
                    binding.countLimit.error = error2
                } else {
                    countLimit.onNext(value)
                }
            } catch (e: ParseException) {
                binding.countLimit.error = e.message
            }
        }
    }

    /**
     * Same two-step check and parse as the cost watcher, feeding pointLimit.
     */
    private val pointWatcher = object : SimpleTextWatcher() {

        override fun afterTextChanged(editable: Editable?) {

            val exText = editable?.toString() ?: "0"

            val error1 = ScholarshipValidation.pointLimit(exText)
            if (error1 != null) {
                binding.pointLimit.error = error1
                return
            }
            try {
                val value = numberFormat.parse(exText).toLong()
                val error2 = ScholarshipValidation.pointLimit(value)
                if (error2 != null) {
                    binding.pointLimit.error = error2
                } else {
                    pointLimit.onNext(value)
                }
            } catch (e: ParseException) {
                binding.pointLimit.error = e.message
            }
        }
    }

    private val numberFormat = NumberFormat.getInstance()

    /**
     * Each subject replays its latest value, so each subscription in init runs once at once with
     * these starting numbers.
     */
    val subtotal = BehaviorSubject.createDefault(state.subtotal)
    val cost = BehaviorSubject.createDefault(state.cost)
    val reward = BehaviorSubject.createDefault(state.reward)
    val countLimit = BehaviorSubject.createDefault(state.countLimit)
    val pointLimit = BehaviorSubject.createDefault(state.pointLImit)

    /**
     * Carries no value to late subscribers, and emissions during construction reach nobody, since
     * no subscriber can exist before the constructor returns.
     */
    val changed = PublishSubject.create<Boolean>()

    init {
        subtotal.distinctUntilChanged().subscribe { t ->
            binding.subtotal.text = numberFormat.format(t)
            changed.onNext(true)
        }.disposeBy(bag)

        // During init this runs before reward is subscribed, so reward takes cost's starting value
        // and the state's own reward is replaced when reward's subscription replays.
        cost.distinctUntilChanged().subscribe { t ->
            binding.cost.setTextKeepState(numberFormat.format(t))
            // reward always mirrors cost
            reward.onNext(t)
            // With a point limit set, the subtotal is the largest multiple of cost within it, e.g.
            // limit 1000 and cost 300 give 1000 / 300 * 300 = 900; with limit 0 it is count times
            // cost, e.g. 4 * 300 = 1200.
            val pLimit = pointLimit.value
            if (pLimit == null || pLimit != 0L) {
                val cst = cost.value!!
                if (cst == 0L) {
                    subtotal.onNext(0L)
                } else {
                    subtotal.onNext(pointLimit.value!! / cst * cst)
                }
            } else {
                subtotal.onNext(countLimit.value!! * cost.value!!)
            }
            changed.onNext(true)
        }.disposeBy(bag)

        reward.distinctUntilChanged().subscribe { t ->
            binding.reward.setTextKeepState(numberFormat.format(t))
            // Pushing back into cost closes the cost and reward cycle; distinctUntilChanged on
            // both sides stops it after one round.
            cost.onNext(t)
            changed.onNext(true)
        }.disposeBy(bag)

        countLimit.distinctUntilChanged().subscribe { t ->
            binding.countLimit.setTextKeepState(numberFormat.format(t))
            // A count of 0 falls back to the point limit floored to a multiple of cost, and cost 0
            // gives 0 instead of dividing by zero.
            if (t == 0L) {
                val cst = cost.value!!
                if (cst == 0L) {
                    subtotal.onNext(0L)
                } else {
                    subtotal.onNext(pointLimit.value!! / cst * cst)
                }
            } else {
                subtotal.onNext(t * cost.value!!)
            }
            changed.onNext(true)
        }.disposeBy(bag)

        // doFinally runs when this subscription is disposed through bag, so the watchers stop
        // pushing into subjects.
        pointLimit.distinctUntilChanged()
                .doFinally {
                    binding.cost.removeTextChangedListener(costWatcher)
                    binding.reward.removeTextChangedListener(rewardWatcher)
                    binding.countLimit.removeTextChangedListener(countWatcher)
                    binding.pointLimit.removeTextChangedListener(pointWatcher)
                }.subscribe {
            binding.pointLimit.setTextKeepState(numberFormat.format(it))
            // Limit 0 keeps the count as it is and multiplies it by cost.
            if (it == 0L) {
                subtotal.onNext(countLimit.value!! * cost.value!!)
            } else {
                val cst = cost.value!!
                if (cst == 0L) {
                    // A nonzero limit sets the count rather than the subtotal: limit 1000 and cost
                    // 300 push count 3, and the count subscription then sets subtotal 3 * 300 =
                    // 900.
                    countLimit.onNext(0L)
                } else {
                    countLimit.onNext(pointLimit.value!! / cst)
                }
            }
            changed.onNext(true)
        }.disposeBy(bag)

        // Watchers are attached after every subscription has replayed, so text written during init
        // does not reach them.
        binding.cost.addTextChangedListener(costWatcher)
        binding.reward.addTextChangedListener(rewardWatcher)
        binding.countLimit.addTextChangedListener(countWatcher)
        binding.pointLimit.addTextChangedListener(pointWatcher)

        binding.enabledCheckbox.setOnCheckedChangeListener { buttonView, isChecked ->

            val visibility = if (isChecked) View.VISIBLE else View.GONE

            binding.costRow.visibility = visibility
            binding.countLimitRow.visibility = visibility
            binding.pointLimitRow.visibility = visibility
            binding.rateRow.visibility = visibility
            binding.rewardRow.visibility = visibility

            binding.border1.visibility = visibility
            binding.border2.visibility = visibility
            binding.border3.visibility = visibility

            if (isChecked) {
                // Re-enabling recomputes the subtotal as the count handler does. Disabling zeroes
                // the subtotal, so a disabled target contributes no funds.
                val cnt = countLimit.value!!
                val cst = cost.value!!
                // For example, count 0, cost 300 and limit 1000 give 900, while count 0 and cost 0
                // give 0 * 0 = 0.
                if (cnt == 0L && cst != 0L) {
                    subtotal.onNext(pointLimit.value!! / cst * cst)
                } else {
                    subtotal.onNext(cnt * cst)
                }
            } else {
                subtotal.onNext(0L)
            }
            changed.onNext(true)
        }

        // set the opposite first so the listener always runs for the initial state
        binding.enabledCheckbox.isChecked = !state.enabled
        binding.enabledCheckbox.isChecked = state.enabled

        // Any other type leaves the title text unchanged.
        if (type == ScholarshipTarget.STUDY) {
            binding.title.text = MxApp.context.getString(R.string.sc_test)
        } else if (type == ScholarshipTarget.MEMORIZE) {
            binding.title.text = MxApp.context.getString(R.string.sc_memorize_entry)
        } else if (type == ScholarshipTarget.MEMORIZE_ALL) {
            binding.title.text = MxApp.context.getString(R.string.sc_memorize_all)
        }
    }

    fun isEnabled() = binding.enabledCheckbox.isChecked

    fun finalize(): ScholarshipTarget? {

        // A disabled or invalid target yields null rather than a target.
        if (!isEnabled() || hasError()) {
            return null
        }

        val target = ScholarshipTarget()
        target.targetType = type
        target.initialFund = subtotal.value!!
        target.reward = reward.value!!
        target.cost = cost.value!!
        target.oncePerPerson = true
        // The remaining count is how many times cost fits in the fund, e.g. 900 / 300 = 3, and 0
        // when cost is 0.
        target.remainingCount = if (target.cost != 0L) target.initialFund / target.cost else 0L

        return target
    }

    fun hasError(): Boolean {

        // A disabled target reports no error whatever its fields hold.
        if (!isEnabled()) {
            return false
        }

        // Any nonempty error text on the four fields fails the target, checked in this order.
        if (!TextUtils.isEmpty(binding.cost.error)) {
            return true
        }

        if (!TextUtils.isEmpty(binding.reward.error)) {
            return true
        }

        if (!TextUtils.isEmpty(binding.pointLimit.error)) {
            return true
        }

        if (!TextUtils.isEmpty(binding.countLimit.error)) {
            return true
        }

        // A subtotal of 0 or less also fails, e.g. cost 0, or a point limit below cost, which
        // floors to 0.
        return subtotal.value!! <= 0L
    }
}
