package app.callbacks

import com.cytalix.uilib.frag.PHB_PersonalFragment
import com.cytalix.uselib.bianjava.RankInfo

/** Shows the loaded rank list (PHB_PersonalFragment.setRankData), as UpdateResultObserver calls it. */
fun PHB_PersonalFragment.showRankList(list: ArrayList<RankInfo>?) = setRankData(list)
