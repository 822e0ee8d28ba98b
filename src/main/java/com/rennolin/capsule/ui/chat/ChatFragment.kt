/*
 * Shows the chat screen as Compose content backed by a ChatViewModel and carries out the one-shot
 * events that the view model sends. When the view is created, the navigation arguments fill the
 * input text and open the chat. After that, collectors for the view model's channels and a
 * fragment result listener are registered. Every resume reconnects the chat and refreshes history
 * and the SLA bubble state. Destroying the view reports the chat as closed.
 */
package com.rennolin.capsule.ui.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavGraph
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.ui.chat.message.retry.RetryMessageType
import com.rennolin.capsule.ui.utils.navigateSafe
import com.rennolin.capsule.ui.utils.observeContactUsMessage
import com.rennolin.capsule.ui.utils.tryStartActivity
import com.module.api.data.utils.utils.getValue
import com.module.core.models.chat.Message
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

class ChatFragment : Fragment() {
    // Shared with the main navigation graph; falls back to a fragment-scoped instance when the graph is not on the back stack.
    private val viewModel: ChatViewModel by lazy(LazyThreadSafetyMode.NONE) {
        try {
            // The lookup is lazy and stays inside the try block. If the graph is missing,
            // getBackStackEntry throws IllegalArgumentException, and the catch below handles it.
            val backStackEntry by lazy {
                requireActivity().findNavController(R.id.nav_host_fragment).getBackStackEntry(R.id.main_navigation)
            }
            // A failing require also throws IllegalArgumentException, so a back stack entry that
            // is not a NavGraph falls back in the same way.
            require(backStackEntry.destination is NavGraph) {
                "No NavGraph with ID ${R.id.main_navigation} is on the NavController's back stack"
            }
            resolveViewModel(
                ChatViewModel::class,
                backStackEntry.viewModelStore,
                extras = defaultViewModelCreationExtras,
                qualifier = null,
                scope = getKoinScope(),
                parameters = null,
            )
        } catch (e: IllegalArgumentException) {
            // NewInstanceFactory calls ChatViewModel's no-argument constructor without Koin, and
            // the instance lives only in this fragment's store.
            ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(ChatViewModel::class.java)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Seeding happens only when arguments were passed. The input text is set before openedChat
        // runs.
        navArgs<ChatFragmentArgs>().value?.args?.let { args ->
            val context = requireContext()
            viewModel.inputTextChanged(args.message.getValue(context))
            viewModel.openedChat(args, context)
        }

        subscribeToViewModel()
        setResultListeners()
    }

    private fun setResultListeners() {
        setFragmentResultListener("retry_message") { _, bundle ->
            handleRetrySelectionResult(bundle)
        }
    }

    private fun handleRetrySelectionResult(bundle: Bundle) {
        // Both keys must match the ones the sender used. If either value is missing or has the
        // wrong type, the result is ignored.
        val type: RetryMessageType? = bundle.getSerializable("retry_type") as? RetryMessageType
        val message: Message? = bundle.getParcelable("message")
        if (message != null && type != null) {
            viewModel.retryMessage(message = message, retryMessageType = type)
        }
    }

    private fun subscribeToViewModel() {
        observeContactUsMessage(viewModel.smsChannel.receiveAsFlow())
        val intentFlow = viewModel.intentChannel.receiveAsFlow()
        // Scoping to the view lifecycle cancels these collectors when the view is destroyed, so a
        // recreated view does not stack duplicates.
        val intentOwner = viewLifecycleOwner
        intentOwner.lifecycleScope.launch {
            // Below STARTED the collection is cancelled, so intents are not consumed until the
            // view starts again.
            intentOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                intentFlow.collect { intent ->
                    tryStartActivity(intent)
                }
            }
        }
        val navigationFlow = viewModel.navigationChannel.receiveAsFlow()
        val navigationOwner = viewLifecycleOwner
        navigationOwner.lifecycleScope.launch {
            navigationOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each direction goes through navigateSafe on this fragment's own NavController.
                navigationFlow.collect { navDirection ->
                    findNavController().navigateSafe(navDirection)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only the first, so all three calls repeat each time the
        // screen comes back to the foreground.
        viewModel.connect()
        viewModel.checkSLABubbleState()
        viewModel.fetchMessageHistory()
    }

    override fun onDestroyView() {
        // Tracking runs before super while the view still exists. It also fires whenever the view
        // alone is destroyed, for example on configuration change or replacement on the back
        // stack.
        viewModel.trackChatClosed()
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // collectAsState recomposes ChatContent each time viewState emits a new value.
                val viewState by viewModel.viewState.collectAsState()
                CapsuleTheme {
                    ChatContent(
                        viewState = viewState,
                        onTextChanged = viewModel::inputTextChanged,
                        onAttachmentButtonClicked = viewModel::attachmentButtonClicked,
                        onSendButtonClicked = viewModel::sendButtonClicked,
                        onRemoveAttachmentClicked = viewModel::removeAttachmentClicked,
                        onMessageClicked = viewModel::messageClicked,
                        onLinkClicked = viewModel::onLinkClicked,
                        onErrorImageClicked = viewModel::onImageClickedForMessage,
                        onCloseSLABubble = viewModel::hideChatBubble,
                        onTapSLABubble = viewModel::openDeviceNotificationSettings
                    )
                }
            }
        }
    }
}
