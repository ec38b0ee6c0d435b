package com.bumptech.glide

/** The name the code gives Glide's request manager. */
typealias n_2 = RequestManager
