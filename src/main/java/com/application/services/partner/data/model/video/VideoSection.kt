package com.application.services.partner.data.model.video

/** One titled group of learning-centre videos. */
class VideoSection
