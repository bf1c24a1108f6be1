package com.zomato.android.zcommons.utils

/** Posted on the event bus when every story of a collection has been watched. */
object StoriesWatchedEvent

/** Posted on the event bus when a story is shown; the envelope carries the story's id. */
object StoryViewedEvent

/** Posted on the event bus when the app's theme changes; open activities recreate themselves. */
object UpdateThemeEventType {
    /** The key theme updates are posted and subscribed under: this event type itself. */
    val THEME_UPDATE: UpdateThemeEventType get() = this
}

/** Posted on the event bus when a full-page animation is dismissed. */
object DismissEventType

/** Posted on the event bus when a form page's data changed elsewhere; an open form page loads its form again. */
object GenericFormDataEvent

/** Posted on the event bus when the flow a form page opened is done; the form page closes. */
object ChangeDispatchEvent

/** Posted on the event bus when an open generic bottom sheet should load its content again. */
object BottomSheetRefreshEvent

/** Posted on the event bus when a page's content changed elsewhere (a scratch card was scratched); pages that show it refresh. */
object RefreshEventSource

/** The listing page's name for [RefreshEventSource]: an open listing page loads again (a card it lists was scratched). */
val ReviewDetailViewModel = RefreshEventSource
