package com.cytalix.uselib.bianjava

class VoiceRoomMemberRsp : TopData()
