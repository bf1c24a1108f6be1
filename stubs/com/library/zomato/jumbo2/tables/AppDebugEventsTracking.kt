// Stand-in for the analytics library's (Jumbo) app-debug-events table: an exoplayer2-named merged runnable sends
// it (JumboHelper.appDebugEventsJson); nothing in the tree makes one or reads its fields.
package com.library.zomato.jumbo2.tables

class AppDebugEventsTracking
