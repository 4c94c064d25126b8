/*
 * Declares a component over ReportModules; DaggerReportComponent implements Inject for
 * ReportActivity.
 */
package com.lordenor.teachparent.di.component;

import com.lordenor.teachparent.di.modules.ReportModules;
import com.lordenor.teachparent.ui.qa.activity.ReportActivity;

import dagger.Component;

@Component(modules = {ReportModules.class})
public interface ReportComponent {

    void Inject(ReportActivity activity);
}
