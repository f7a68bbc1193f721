/*
 * Builds a pie chart of the memorization breakdown and sets up a PieChart to show it with the
 * score in the center.
 */
package com.ralvomex.models.memory

import android.graphics.Color

import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.formatter.PercentFormatter

object MemoryChartUtil {
    /**
     * Slices are percentages of the sum of every value in stat.data. With hasEmptySlices true,
     * null or zero types get no slice. For example, memorized 3 and memorizing 1 give 75 and 25,
     * plus two labels.
     */
    fun createPieData(stat: MemoryStat?, hasEmptySlices: Boolean): PieData {

        val types = mutableListOf<MemoryType>()
        types.add(MemoryType.MEMORIZED)
        types.add(MemoryType.MEMORIZING)
        types.add(MemoryType.NOT_MEMORIZED)
        types.add(MemoryType.UNKNOWN)

        val entries = mutableListOf<Entry>()
        if (stat != null) {
            val total = stat.data.values.sum()
            types.forEachIndexed { index, memoryType ->
                val value: Int? = stat.data[memoryType.rawValue]
                if (!hasEmptySlices || (value != null && value!=0)) {
                    val percent = ((value ?: 0).toFloat()/total) * 100
                    // Each entry's x-index is its position in entries, so the indices stay
                    // consecutive even when types are skipped.
                    val e = Entry(percent, entries.size, memoryType)
                    entries.add(e)
                }
            }
            // Removing types in reverse keeps the remaining indices valid. It leaves types in the
            // same order as entries, so colors and labels line up with their slices.
            for (i in types.size-1 downTo 0) {
                val memoryType = types[i]
                val value: Int? = stat.data[memoryType.rawValue]
                if (hasEmptySlices && (value==null || value==0)) {
                    types.removeAt(i)
                }
            }
        }

        // When stat is null, entries is empty but all four colors and labels are still added.
        val colors = mutableListOf<Int>()
        val labels = mutableListOf<String>()
        types.forEachIndexed { index, memoryType ->
            colors.add(memoryType.color)
            labels.add(memoryType.label)
        }
        val dataSet = PieDataSet(entries, "")
        dataSet.setColors(colors)
        dataSet.setDrawValues(true)

        val pieData = PieData(labels, dataSet)
        pieData.setValueFormatter(PercentFormatter())
        pieData.setValueTextSize(12f)
        pieData.setValueTextColor(Color.WHITE)

        return pieData
    }

    /**
     * Always drops empty slices. The center text truncates the score, so 0.756 shows as "75 %".
     */
    fun setup(chart: PieChart, stats: MemoryStat) {
        chart.setData(createPieData(stats, true))
        chart.setDescription("")
        chart.setCenterText(((stats.score * 100).toInt()).toString() + " %")
        chart.setDrawSliceText(false)
        val l = chart.legend
        l.setTextSize(14f)
        chart.setRotationEnabled(false);
        chart.getLegend().setWordWrapEnabled(true)
        chart.setHoleRadius(30f)
        chart.setTransparentCircleRadius(30f);
    }
}
