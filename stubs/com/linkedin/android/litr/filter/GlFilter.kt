/* Stand-in for LiTr (com.linkedin.android.litr), which no registry here serves: a video frame filter. */
package com.linkedin.android.litr.filter

interface GlFilter
