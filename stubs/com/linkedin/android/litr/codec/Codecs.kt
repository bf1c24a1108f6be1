/* Stand-in for LiTr (com.linkedin.android.litr), which no registry here serves: the codecs a track goes through. */
package com.linkedin.android.litr.codec

interface Decoder

interface Encoder

/** The platform's hardware decoder. */
class MediaCodecDecoder : Decoder

/** The platform's hardware encoder. */
class MediaCodecEncoder : Encoder
