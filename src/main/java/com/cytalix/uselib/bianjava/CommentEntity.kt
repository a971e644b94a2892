package com.cytalix.uselib.bianjava

class CommentEntity : TopData()
