/*
 * Holds one row's position, view holder, two text views, three ints and two strings, all fixed at
 * construction. On each click it hands them, plus the clicked view, to the adapter's onBindClick,
 * so the adapter can handle the click with that row's data without looking it up again.
 */
package com.norlaro.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

    public final class StudyAdapterClickListener implements View.OnClickListener {

        private final StudyPlanActivity.StudyAdapter adapter;

        private final RecyclerView.ViewHolder holder;

        private final TextView titleView;

        private final TextView contentView;

        private final int firstValue;

        private final int secondValue;

        private final int thirdValue;

        private final String label;

        private final String detail;

        private final int position;

        public StudyAdapterClickListener(StudyPlanActivity.StudyAdapter adapter, int position, RecyclerView.ViewHolder holder, TextView titleView, TextView contentView, int firstValue, int secondValue, int thirdValue, String label, String detail) {
            this.adapter = adapter;
            this.position = position;
            this.holder = holder;
            this.titleView = titleView;
            this.contentView = contentView;
            this.firstValue = firstValue;
            this.secondValue = secondValue;
            this.thirdValue = thirdValue;
            this.label = label;
            this.detail = detail;
        }

        @Override
        public final void onClick(View view) {
            // Passes the values captured at construction, so a row that is bound to new data needs
            // a new listener before clicks report that data.
            adapter.onBindClick(position, holder, titleView, contentView, firstValue, secondValue, thirdValue, label, detail, view);
        }
    }
