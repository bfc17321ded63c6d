package app.base

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.AppUtils

/** Same list setup as [AppUtils.setupRecyclerView], spacing layout type taken from the layout manager. */
fun RecyclerView.setupVerticalLayout(context: Context, reverseLayout: Boolean, spanCount: Int, layoutType: Int, spacing: Int, orientation: Int) =
    AppUtils.setupRecyclerView(this, context, reverseLayout, spanCount, layoutType, spacing, orientation, 8)
