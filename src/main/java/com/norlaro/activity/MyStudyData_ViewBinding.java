/*
 * Binds MyStudyData's annotated fields to views found under a root view and wires seven clickable
 * views to the activity's handler methods through debounced listeners; unbind reverses both. The
 * one-argument constructor uses the window's decor view as the root, so it must run after
 * setContentView has inflated the layout. Each clickable view is also kept in a private field so
 * unbind can remove its listener, and a second unbind throws IllegalStateException.
 */
package com.norlaro.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlaro.R;
import com.norlaro.view.MyReadStaticsView;
import com.norlaro.view.StudyDataProgressBar;
import com.github.mikephil.charting.charts.BarChart;

public class MyStudyData_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that null to detect a second call.
   */
  private MyStudyData target;

  /**
   * The three placeholders and four buttons are kept here only so unbind can clear their
   * listeners.
   */
  private View readNoDataView;

  private View bookNoDataView;

  private View noteNoDataView;

  private View backView;

  private View readDetailView;

  private View bookDetailView;

  private View noteDetailView;

  @UiThread
  public MyStudyData_ViewBinding(MyStudyData target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyStudyData_ViewBinding(final MyStudyData target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'chart'", BarChart.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", StudyDataProgressBar.class);
    target.myReadStaticsView = Utils.findRequiredViewAsType(source, R.id.my_read_statics, "field 'myReadStaticsView'", MyReadStaticsView.class);
    // Each placeholder is both stored in the activity and given a listener, so one lookup serves
    // setData's visibility changes and the goToStudy click.
    view = Utils.findRequiredView(source, R.id.read_no_data, "field 'read_no_data' and method 'goToStudy'");
    target.read_no_data = view;
    readNoDataView = view;
    // DebouncingOnClickListener drops further clicks that arrive right after one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToStudy();
      }
    });
    target.read_no_data_content = Utils.findRequiredView(source, R.id.read_no_data_content, "field 'read_no_data_content'");
    view = Utils.findRequiredView(source, R.id.book_no_data, "field 'book_no_data' and method 'goToStudy'");
    target.book_no_data = view;
    bookNoDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToStudy();
      }
    });
    target.book_no_data_content = Utils.findRequiredView(source, R.id.book_no_data_content, "field 'book_no_data_content'");
    view = Utils.findRequiredView(source, R.id.note_no_data, "field 'note_no_data' and method 'goToStudy'");
    target.note_no_data = view;
    noteNoDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToStudy();
      }
    });
    target.note_no_data_content = Utils.findRequiredView(source, R.id.note_no_data_content, "field 'note_no_data_content'");
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.my_study_container = Utils.findRequiredViewAsType(source, R.id.my_study_container, "field 'my_study_container'", ConstraintLayout.class);
    // The back and detail buttons are bound only for clicks and are not stored in activity fields.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.read_detail, "method 'readDetail'");
    readDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.readDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.book_detail, "method 'bookDetail'");
    bookDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bookDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.note_detail, "method 'noteDetail'");
    noteDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.noteDetail();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyStudyData target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer holds the views after unbinding.
    target.chart = null;
    target.progressBar = null;
    target.myReadStaticsView = null;
    target.read_no_data = null;
    target.read_no_data_content = null;
    target.book_no_data = null;
    target.book_no_data_content = null;
    target.note_no_data = null;
    target.note_no_data_content = null;
    target.time = null;
    target.my_study_container = null;

    // Listeners are removed so the views stop calling into the activity that each listener
    // captured.
    readNoDataView.setOnClickListener(null);
    readNoDataView = null;
    bookNoDataView.setOnClickListener(null);
    bookNoDataView = null;
    noteNoDataView.setOnClickListener(null);
    noteNoDataView = null;
    backView.setOnClickListener(null);
    backView = null;
    readDetailView.setOnClickListener(null);
    readDetailView = null;
    bookDetailView.setOnClickListener(null);
    bookDetailView = null;
    noteDetailView.setOnClickListener(null);
    noteDetailView = null;
  }
}
