// Stand-in for the analytics library's (Jumbo) app-request-metrics table: the photo flow's merged group sends
// it (JumboHelper.serialize); nothing in the tree makes one or reads its fields.
package com.library.zomato.jumbo2.tables

class AppRequestMetric
