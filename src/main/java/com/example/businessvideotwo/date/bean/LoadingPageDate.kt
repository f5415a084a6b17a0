package com.example.businessvideotwo.date.bean

/** The landing page: its image and the pay button's text. */
data class LoadingPageDate(val landing_image: String?, val btn_desc: String?)
