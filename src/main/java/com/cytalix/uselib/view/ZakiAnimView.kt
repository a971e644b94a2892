package com.cytalix.uselib.view

/** The VAP player view (an mp4 with an alpha channel) the animated frames and cards play in. */
typealias ZakiAnimView = com.tencent.qgame.animplayer.AnimView
