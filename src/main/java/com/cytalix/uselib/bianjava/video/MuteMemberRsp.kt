package com.cytalix.uselib.bianjava.video

import com.cytalix.uselib.bianjava.TopData

class MuteMemberRsp : TopData()
