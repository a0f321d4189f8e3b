package com.oxgrass.arch.model.bean

/** What Alipay's PayTask.payV2 answers; resultStatus "9000" = paid. */
class AliPayResult(val rawResult: Map<String, String> = emptyMap())
