package app.call

import com.google.gson.reflect.TypeToken
import com.cytalix.uselib.bianjava.DlQuickSaveEntity

// TypeToken for quick save list
class QuickSaveTypeToken : TypeToken<List<DlQuickSaveEntity>>()
