/*
 * Inflates every layout listed in the generated DataBinderMapperImpl through DataBindingUtil,
 * under the app theme. It collects a message for each layout that throws, or that yields a binding
 * whose class name does not end in BindingImpl.
 */
package com.ralvomex

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** The joined mapper: every layout it names inflates, through DataBindingUtil, to its binding Impl. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DataBindingLayoutsTest {
    @After fun stop() = TestHost.stop()

    @Test fun `every layout the mapper names inflates to its Impl`() {
        val context = ContextThemeWrapper(TestHost.start(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        // mapNotNull keeps only the failures, each naming the layout tag and either the exception
        // or the class it got. Every layout is tried before any assertion runs.
        val failures = DataBinderMapperImpl.InnerLayoutIdLookup.sKeys.mapNotNull { (tag, id) ->
            try {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, id, FrameLayout(context), false)
                if (binding.javaClass.simpleName.endsWith("BindingImpl")) null else "$tag: ${binding.javaClass.name}"
            } catch (e: Exception) {
                "$tag: $e"
            }
        }
        // The key count is pinned, so adding or removing a layout in the mapper fails here until
        // the number changes.
        assertEquals(257, DataBinderMapperImpl.InnerLayoutIdLookup.sKeys.size)
        assertEquals(emptyList<String>(), failures)
    }
}
