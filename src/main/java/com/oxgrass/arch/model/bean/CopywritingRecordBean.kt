package com.oxgrass.arch.model.bean

/** A recognition the user made (its row binds the bean whole). */
class CopywritingRecordBean
