package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import binding.ViewBindingBase
import com.blankj.utilcode.util.KeyboardUtils
import com.cytalix.toplib.top.TopActivity
import java.lang.reflect.ParameterizedType
import me.yokeyword.fragmentation.ISupportFragment
import me.yokeyword.fragmentation.SupportFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * A Fragmentation fragment whose view is the binding VB, inflated by reflection as TopActivity does.
 */
abstract class BaseBindingFragment<VB : ViewBindingBase> : SupportFragment(), ScreenClickHooks {
    lateinit var binding: VB

    fun requireBinding(): VB = binding

    /** The view and its binding exist (between onCreateView and onDestroyView). */
    fun isViewReady(): Boolean = view != null

    /** The binding under the other names the screens read it by. */
    val viewBinding: VB get() = binding
    fun binding(): VB = binding
    @JvmName("getBindingValue")
    fun getBinding(): VB = binding
    @JvmName("getViewBindingValue")
    fun getViewBinding(): VB = binding
    val mBinding: VB get() = binding
    /** The binding as the type the screen names: getViewBinding<FragmentSetBinding>(). */
    @Suppress("UNCHECKED_CAST")
    @JvmName("getViewBindingAs")
    fun <T> getViewBinding(): T = binding as T


    /** Height of the soft keyboard, 0 while it is closed. */
    var keyboardHeight = 0

    /**
     * Index of VB among the direct superclass's type arguments: 0 for BaseBindingFragment<VB>, 1 for
     * TopVMFragment<VM, VB>.
     */
    open fun getVbIndex(): Int {
        return 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // VB needs a static inflate(LayoutInflater, ViewGroup, boolean), as generated view-binding
        // classes have.
        val bindingClass =
            ((javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[getVbIndex()] as Class<VB>)
        binding = bindingClass.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        ).invoke(null, inflater, container, false) as VB
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listenInsets(view)
    }

    /**
     * The screen is set up once its view exists and, for a TopVMFragment, its view model too (made in
     * onActivityCreated before this runs): the screens read their view model as they set up.
     */
    private fun setUpScreen(view: View) {
        initArguments()
        initView()
        registerEventBus()
        initViews()
        setupViews()
        bindClickViews()
        if (getLayoutId() != 0) view.id = getLayoutId()
        if (listensToKeyboard()) {
            KeyboardUtils.registerSoftInputChangedListener(requireActivity().window) { height ->
                keyboardHeight = height
                onSoftInputChanged(height)
            }
        }
    }

    /** The keyboard is followed for screens over it and for those that override onSoftInputChanged. */
    private fun listensToKeyboard(): Boolean = isOverlayEnabled ||
        javaClass.getMethod("onSoftInputChanged", Int::class.javaPrimitiveType).declaringClass != BaseBindingFragment::class.java


    /**
     * Whether the screen lays itself out over the soft keyboard: then onSoftInputChanged gets the
     * keyboard's height on each change (0 when it closes).
     */
    open val isOverlayEnabled: Boolean get() = false

    open fun onSoftInputChanged(height: Int) {}

    override fun onDestroyView() {
        if (listensToKeyboard()) activity?.window?.let { KeyboardUtils.unregisterSoftInputChangedListener(it) }
        super.onDestroyView()
    }

    open fun initView() {}

    open fun initViews() {}

    /** Run right after initViews, for the screens that set up their views under this name. */
    open fun setupViews() {}

    /** The loading dialog is the host activity's, shown and dismissed on the main thread from any thread. */
    open fun showLoading() = showLoading(true)

    /** The host activity's loading dialog, cancelable by back or not. */
    fun showLoading(cancelable: Boolean) {
        activity?.runOnUiThread { (activity as? TopActivity<*>)?.showLoading(cancelable) }
    }

    open fun dismissLoading() {
        activity?.runOnUiThread { (activity as? TopActivity<*>)?.dismissLoading() }
    }

    /** Shows (true) or dismisses (false) the host activity's loading dialog. */
    fun setLoading(show: Boolean) {
        if (show) showLoading() else dismissLoading()
    }

    fun logTag(): String = javaClass.simpleName

    fun getLogTag(): String = logTag()

    fun hideLoading() = dismissLoading()

    /** The binding exists (onCreateView has run). */
    fun isBindingInit(): Boolean = try {
        binding
        true
    } catch (e: UninitializedPropertyAccessException) {
        false
    }

    fun isViewInitialized(): Boolean = isBindingInit()
    fun isBindingInitialized(): Boolean = isBindingInit()

    /** isBindingInit under the other names the screens and their callbacks use. */
    fun hasBinding(): Boolean = isBindingInit()
    fun isReady(): Boolean = isBindingInit()

    /** setLoading under the name the own page's upload start uses. */
    fun loadUserData(show: Boolean) = setLoading(show)

    /** Starts the fragment on the host activity's stack over the top one, which is hidden. */
    fun startActRootFragment(fragment: ISupportFragment) {
        _mActivity.startRootFragment(fragment)
    }

    /** Starts the fragment on the host activity's stack; the top one stays shown beneath it. */
    fun startActRootFragmentWithoutHide(fragment: ISupportFragment) {
        _mActivity.startRootFragmentWithoutHide(fragment)
    }

    /** Id of the screen's root layout (the one laid out under the system bars); 0 for none. */
    open fun getRootLayoutId(): Int = 0

    /** Whether the screen draws under the status bar. */
    open fun isImmersive(): Boolean = false

    /** Whether the screen follows the soft keyboard's height itself (onKeyboardHeightChanged). */
    open fun useKeyboardListener(): Boolean = false

    /**
     * A screen with @Subscribe methods hears the event bus from when its views exist until it is
     * destroyed (the screens only declare their handlers).
     */
    private fun registerEventBus() {
        if (hasSubscribers() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    /** Whether this screen's class (below BaseBindingFragment) declares @Subscribe methods. */
    private fun hasSubscribers(): Boolean {
        var type: Class<*>? = javaClass
        while (type != null && type != BaseBindingFragment::class.java) {
            if (type.declaredMethods.any { it.isAnnotationPresent(Subscribe::class.java) }) return true
            type = type.superclass
        }
        return false
    }

    // The hooks the screens override under their own names; each is a no-op until overridden.

    /** Runs before initView: reads the arguments and sets up the views that depend on them. */
    open fun initArguments() {}

    /** Run once the view model exists (TopVMFragment makes it in onActivityCreated). */
    open fun initData() {}

    open fun initTabs() {}

    open fun setupRecyclerViews() {}

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setUpScreen(requireView())
        initData()
        initTabs()
        setupRecyclerViews()
    }

    /** Views whose clicks go to onClick / onViewClick / onSingleClick / clickViews(View). */
    open fun getClickViews(): List<View> = emptyList()
    open fun getClickableViews(): List<View> = emptyList()
    open fun provideClickViews(): List<View> = emptyList()
    open fun clickViews(): List<View> = emptyList()
    open fun getIgnoredViews(): List<View> = emptyList()
    open fun getHuntViews(): List<View> = emptyList()

    open fun clickViews(v: View) {}

    /** Click views under the rank screens' names: the back button (excluded views) and the period tabs. */
    open fun getExcludedViews(): List<View> = emptyList()
    open fun getTabViews(): List<View> = emptyList()

    /** A call screen's control buttons; their clicks go to the same handlers as getClickViews(). */
    open fun getControlViews(): List<View> = emptyList()

    /** The settings screen's click views, under its name. */
    open fun collectClickViews(): List<View> = emptyList()

    fun bindClickViews() {
        val views = getClickViews() + getClickableViews() + provideClickViews() + clickViews() +
            getIgnoredViews() + getHuntViews() + getControlViews() + collectClickViews() + getExcludedViews() + getTabViews()
        for (v in views) {
            v.setOnClickListener { clicked ->
                onClick(clicked)
                onViewClick(clicked)
                onSingleClick(clicked)
                onViewClicked(clicked)
                clickViews(clicked)
            }
        }
    }

    /** Given the system bars' insets (the bottom one under each of the screens' names) as they change. */
    open fun onSystemInsets(insets: Insets) {}
    open fun onApplyWindowInsets(insets: Insets) {}
    open fun applyWindowInsets(insets: Insets) {}
    open fun applyBottomInset(bottomInset: Int) {}
    open fun applyBottomSpace(bottom: Int) {}
    open fun applyBottomPadding(bottomPadding: Int) {}
    open fun applyBottomMargin(bottomMargin: Int) {}
    open fun setBottomPadding(bottomPadding: Int) {}
    open fun setBottomSpaceHeight(height: Int) {}
    open fun setBottom(bottom: Int) {}
    open fun onNavBarHeight(navBarHeight: Int) {}
    open fun adjustBottomSpace(navigationBarHeight: Int) {}
    open fun onBottomInsetChanged(params: Int) {}
    open fun setBottomFootHeight(height: Int) {}

    /** Given the soft keyboard's height as it changes, 0 once it closes. */
    open fun onKeyboardHeightChanged(height: Int) {}

    private fun listenInsets(view: View) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, windowInsets ->
            val bars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            onSystemInsets(bars)
            onApplyWindowInsets(bars)
            applyWindowInsets(bars)
            val bottom = bars.bottom
            applyBottomInset(bottom)
            applyBottomSpace(bottom)
            applyBottomPadding(bottom)
            applyBottomMargin(bottom)
            setBottomPadding(bottom)
            setBottomSpaceHeight(bottom)
            setBottom(bottom)
            onNavBarHeight(bottom)
            adjustBottomSpace(bottom)
            onBottomInsetChanged(bottom)
            setBottomFootHeight(bottom)
            val ime = windowInsets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            if (ime != keyboardHeight) {
                keyboardHeight = ime
                onKeyboardHeightChanged(ime)
            }
            windowInsets
        }
    }

    /** Fills the views from the session each time the screen becomes visible (again). */
    open fun refreshViews() {}

    private var lazyStarted = false

    /**
     * The first time the screen shows, its lazy-load hook starts its loading (a pager's later pages wait); the
     * screens override it under four names.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        refreshViews()
        if (!lazyStarted) {
            lazyStarted = true
            onFinishRefresh()
            stopRefreshing()
            lazyInit()
            lazyLoad()
        }
    }

    open fun onFinishRefresh() {}
    open fun stopRefreshing() {}
    open fun lazyInit() {}
    open fun lazyLoad() {}

    /** Asks the following list to reload. */
    open fun refreshFollowing() {}

    /** Swipe-back and layout settings of the screens; kept as they answer them. */
    open fun isSwipeEnabled(): Boolean = false
    open fun isSwipeBackEnabled(): Boolean = false
    open fun getFragmentId(): Int = 0
    open fun getLayoutId(): Int = 0

    /** Starts [fragment] over this one, on the host activity's stack (this one is hidden). */
    fun startFragment(fragment: ISupportFragment) {
        _mActivity.startRootFragment(fragment)
    }

    /** Sends [request] through [viewModel]'s launchRequest; [success] gets the answer's data. */
    @Suppress("UNCHECKED_CAST")
    fun launchRequest(
        viewModel: app.base.model.BaseViewModel,
        request: app.viewmodel3.RandomCallListRequest,
        success: (Any?) -> Unit
    ) {
        viewModel.launchRequest({ request() as com.cytalix.uselib.bianjava.RequestRsp<Any?> }, success)
    }
}
