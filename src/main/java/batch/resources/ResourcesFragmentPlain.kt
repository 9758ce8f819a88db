package batch.resources

import co.valmera.app.ui.base.BaseFragment

/**
 * A batch's resources: a plain screen that
 * only holds its injection (ActivityInjector.injectResourcesFragment). The first commit's
 * ResourcesFragment (ResourcesFragment.kt beside this file) is not built yet (README, Left out of the build);
 * it replaces this class when it is.
 */
class ResourcesFragment : BaseFragment()
