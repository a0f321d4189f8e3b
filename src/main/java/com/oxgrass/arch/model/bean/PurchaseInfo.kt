package com.oxgrass.arch.model.bean

/** A VIP purchase of the user (the mine page only counts them). */
class PurchaseInfo
