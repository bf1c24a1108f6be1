// Stand-in for the analytics library's (Jumbo) app-performance-metrics table: the UI kit's merged runnable sends
// it (JumboHelper.appPerfMetricJson); nothing in the tree makes one or reads its fields.
package com.library.zomato.jumbo2.tables

class AppPerfMetric
