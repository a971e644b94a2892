package app.moment.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import com.dradabex.moment_lib.frag.MomentInnerFragment
import com.dradabex.moment_lib.widget.SampleCoverVideo
import com.shuyu.gsyvideoplayer.GSYVideoManager

/**
 * Hosts one moments list (the tab type comes with the intent) and keeps the row video that was
 * started last, so the list's rows can hand their player over (MomentListAdapter).
 */
class MomentMainActivity : AppCompatActivity() {

    /** Survives rotation with the activity: the row video started last, or null. */
    class MomentMainViewModel : ViewModel() {
        var currentPlayer: SampleCoverVideo? = null
    }

    val viewModel: MomentMainViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(container)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(container.id, MomentInnerFragment.newInstance(intent.getIntExtra(EXTRA_TAB_TYPE, 0)))
                .commit()
        }
    }

    override fun onPause() {
        super.onPause()
        GSYVideoManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        GSYVideoManager.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.currentPlayer = null
        GSYVideoManager.releaseAllVideos()
    }

    companion object {
        const val EXTRA_TAB_TYPE = "moment_tab_type"

        @JvmStatic
        fun launch(context: Context, tabType: Int) {
            context.startActivity(Intent(context, MomentMainActivity::class.java).putExtra(EXTRA_TAB_TYPE, tabType))
        }
    }
}
