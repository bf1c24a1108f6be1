/*
 * Builds the chat composer's attachment options and the audio input sheet's parameters from
 * ChatConstants configuration, falling back to built-in defaults. createMoleculeData picks the
 * icon and label for a molecule type, and when no icon is configured it chooses the default by
 * flavor, so ticketing sessions mostly get a different icon set from plain chat. createAudioParams
 * assembles the title, texts, enabled flag and button for AudioInputBottomSheetChatSDKFragment,
 * using string resources wherever the config has no text.
 */
package com.zomato.chatsdk.curator

import com.application.services.partner.R
import com.application.services.partner.data.model.AppUtils
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.chatuikit.init.ChatSDKInit
import com.zomato.chatsdk.chatuikit.molecules.data.ChatFlavor
import com.zomato.chatsdk.chatuikit.molecules.data.ChatMoleculeItem
import com.zomato.chatsdk.chatuikit.molecules.data.ChatMoleculeType
import com.zomato.chatsdk.init.ChatSdkInitializer
import com.zomato.chatsdk.utils.ChatConstants
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData2

object ChatAudioFactory {

    fun createMoleculeData(type: ChatMoleculeType): ChatMoleculeItem {
        // Any flavor other than exactly "ticketing", including a missing session, counts as CHAT.
        val flavor = if(ChatConstants.sessionInfo?.flavor == "ticketing") ChatFlavor.TICKETING else ChatFlavor.CHAT
        // Because this when is used as an expression, it must cover every ChatMoleculeType, so
        // adding a new type will not compile until a branch is added here.
        return when (type) {
            ChatMoleculeType.AUDIO -> {
                ChatMoleculeItem(
                    ChatMoleculeType.AUDIO,
                    ChatConstants.audioConfig.icon() ?: if ((flavor == ChatFlavor.CHAT)) IconData(
                        "E967"
                    ) else IconData("EC7E"),
                    ChatConstants.audioConfig.label(),

                    )
            }

            ChatMoleculeType.CAMERA -> {
                ChatMoleculeItem(
                    ChatMoleculeType.CAMERA,
                    ChatConstants.cameraConfig.icon() ?: if ((flavor == ChatFlavor.CHAT)) IconData(
                        "E94D"
                    ) else IconData("E94E"),
                    ChatConstants.cameraConfig.label(),

                    )
            }

            ChatMoleculeType.LIBRARY -> {
                ChatMoleculeItem(
                    ChatMoleculeType.LIBRARY,
                    ChatConstants.libraryConfig.icon() ?: if ((flavor == ChatFlavor.CHAT)) IconData(
                        "E867"
                    ) else IconData("EC7A"),
                    ChatConstants.libraryConfig.label(),

                    )
            }

            // Contact has a single default icon for both flavors.
            ChatMoleculeType.CONTACT -> {
                ChatMoleculeItem(
                    ChatMoleculeType.CONTACT,
                    ChatConstants.contactConfig.icon() ?: IconData(
                        "EC87"
                    ),
                    ChatConstants.contactConfig.label(),

                    )
            }

            ChatMoleculeType.LOCATION -> {
                ChatMoleculeItem(
                    ChatMoleculeType.LOCATION,
                    ChatConstants.locationConfig.icon() ?: if ((flavor == ChatFlavor.CHAT)) IconData(
                        "E92B"
                    ) else IconData("EA94"),
                    ChatConstants.locationConfig.label(),

                    )
            }

            // PDF likewise uses a single default icon regardless of flavor.
            ChatMoleculeType.PDF -> {
                ChatMoleculeItem(
                    ChatMoleculeType.PDF,
                    ChatConstants.pdfConfig.icon() ?: IconData(
                        "EA06"
                    ),
                    ChatConstants.pdfConfig.label(),

                    )
            }

        }
    }

    fun createAudioParams():AudioInputBottomSheetChatSDKFragment.AudioInputParams{
        val texts = ChatConstants.audioConfig.texts()
        // A configured button is used as is. Otherwise a new ButtonData gets the localized label
        // and, for any field still null, the solid type, large size and the helper's default
        // color.
        val buttonData = texts?.button() ?: ButtonData().apply {
            text =  ChatSdkInitializer.requireApplication().resources.getString(R.string.chat_sdk_audio_fragment_button)
            type =  type ?: "solid"
            size = size ?: "large"
            bgColor = bgColor ?:  ChatSDKInit.helper.defaultColor()
        }

        // The first argument is passed as null, and the title, subtitle and example each fall back
        // to their string resource when the config or that text is missing.
        return AudioInputBottomSheetChatSDKFragment.AudioInputParams(
            null,
            texts?.title() ?: TextData2(AppUtils.getStringResource(R.string.chat_sdk_audio_fragment_title, "getString(...)")),
            ChatConstants.audioConfig.enabled() ?: false,
            texts?.subtitle() ?: TextData2(AppUtils.getStringResource(R.string.chat_sdk_audio_fragment_subtitle, "getString(...)")),
            texts?.example() ?: TextData2(AppUtils.getStringResource(R.string.chat_sdk_audio_fragment_example, "getString(...)")),
            buttonData
        )
    }
}
