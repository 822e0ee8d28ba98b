package com.module.bff

import android.app.Application
import com.module.api.data.AccountRepository
import com.module.api.data.CartRepository
import com.module.api.data.DeliveryWindowRepository
import com.module.api.data.LoginRepository
import com.module.api.data.OnboardingRepository
import com.module.api.data.OrderRepository
import com.module.api.data.PrescriptionRepository
import com.module.api.data.ReceiptRepository
import com.module.api.data.chat.ChatRepository
import com.module.bff.StandInBackend.ACCOUNT_ID
import com.module.bff.StandInBackend.USER_ID
import com.module.core.models.CreateCartRequest
import com.module.core.models.LoginResponse
import com.module.core.models.PlaceOrderRequest
import com.module.core.models.SetCartDeliveryMethodRequest
import com.module.core.models.chat.ConnectionState
import com.module.core.models.chat.Message
import com.module.core.models.common.DataResponse
import com.module.core.models.prescriptions.PrescriptionStatus
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Each repository family's requests reach the BFF stand-in and its answers come back mapped. A
 * plain Application: StandInBackend builds the networking graph itself.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BFFRepositoriesTest {
    /**
     * tearDown passes this to StandInBackend.stop, so each test assigns it first.
     */
    private lateinit var koin: Koin

    @After
    fun tearDown() {
        StandInBackend.stop(koin)
    }

    /**
     * Returns the payload of a DataResponse.Success; any other response fails the test with an
     * AssertionError that prints it.
     */
    private fun <T> DataResponse<T>.data(): T = (this as? DataResponse.Success)?.data
        ?: throw AssertionError("expected success, got $this")

    @Test
    fun `auth - a wrong password fails and the right one opens the account`() = runBlocking {
        koin = StandInBackend.start(signIn = false)
        val login = koin.get<LoginRepository>()

        // The backend starts signed out, so the account read afterwards depends on this sign-in
        // succeeding after the wrong password was refused.
        assertTrue(login.signIn(StandInBackend.EMAIL, "wrong") is LoginResponse.Failure)
        assertEquals(LoginResponse.Success, login.signIn(StandInBackend.EMAIL, StandInBackend.PASSWORD))
        val account = koin.get<AccountRepository>().fetchAccountInfo().data()
        assertEquals(ACCOUNT_ID, account.id)
        assertEquals(USER_ID, account.userId)
    }

    @Test
    fun `account - the own account's detail comes back, another's is refused with the BFF error`() = runBlocking {
        koin = StandInBackend.start()
        val accounts = koin.get<AccountRepository>()

        val detail = accounts.fetchAccountDetail(ACCOUNT_ID).data()
        assertEquals(StandInBackend.EMAIL, detail.email)
        assertTrue(detail.patients.isNotEmpty())

        // The cast throws ClassCastException if the other account's detail comes back, which fails
        // the test.
        val refused = accounts.fetchAccountDetail("acc-1002") as DataResponse.Error
        assertEquals("403", refused.errorCode)
        assertEquals("This account isn't yours.", refused.errorMessage)
        assertEquals("/api/accounts/acc-1002/all_data", refused.path)
    }

    @Test
    fun `onboarding - a served ZIP code is deliverable and another is not`() = runBlocking {
        koin = StandInBackend.start(signIn = false)
        val onboarding = koin.get<OnboardingRepository>()

        assertTrue(onboarding.isZipCodeEligible("10011").data().isDeliverable)
        assertFalse(onboarding.isZipCodeEligible("90210").data().isDeliverable)
    }

    @Test
    fun `cart, checkout and orders - a ready prescription is bagged, scheduled, ordered and receipted`() = runBlocking {
        koin = StandInBackend.start()
        val carts = koin.get<CartRepository>()
        // Takes the first prescription, across all active groups, whose status is
        // READY_TO_CHECKOUT; first throws if there is none.
        val ready = koin.get<PrescriptionRepository>().fetchAccountPrescriptions(ACCOUNT_ID).data()
            .activePrescriptions.flatMap { it.prescriptions }
            .first { it.status == PrescriptionStatus.READY_TO_CHECKOUT }

        val cart = carts.createCart(CreateCartRequest(ACCOUNT_ID, USER_ID, listOf(ready.id), null)).data()
        // Items are counted across every cart item group, so the one prescription must give
        // exactly one item in total.
        assertEquals(1, cart.prescriptionCartItems.sumOf { it.items.size })
        assertTrue(cart.totalInDollars > 0f)

        // Checking out before a delivery method is set must come back as an error, not as a placed
        // order.
        val unscheduled = carts.placeOrder(PlaceOrderRequest(cart.id, null)) as DataResponse.Error
        assertEquals("Choose a delivery time to place your order.", unscheduled.errorMessage)
        assertEquals("/api/v2/carts/${cart.id}/checkout", unscheduled.path)

        // The window lookup needs the cart's delivery address, so the cart must come back with
        // one. The first window marked available is chosen.
        val window = koin.get<DeliveryWindowRepository>().fetchDeliveryWindowsForCart(cart.id, cart.deliveryAddress!!.id).data()
            .flatMap { it.deliveryWindows }.first { it.isAvailable }
        // data() only asserts success here; the updated cart is not used.
        carts.setDeliveryMethod(cart.id, SetCartDeliveryMethodRequest(cart.uuid, "COURIER", window.id)).data()
        val order = carts.placeOrder(PlaceOrderRequest(cart.id, null)).data()

        val history = koin.get<OrderRepository>().fetchOrderHistory().data()
        assertTrue(history.activeOrders.any { it.id == order.id })
        val receipt = koin.get<ReceiptRepository>().fetchReceipt(order.id).data()
        // A PDF file begins with the bytes "%PDF", so the receipt's first four bytes are compared
        // to that text.
        assertEquals("%PDF", String(receipt.readBytes().copyOf(4)))
    }

    @Test
    fun `chat - a sent message is answered over the socket and counted unread until marked read`() = runBlocking {
        koin = StandInBackend.start()
        val chat = koin.get<ChatRepository>()

        chat.openConnection()
        // Waits up to ten seconds for the socket to report Connected; a timeout throws and fails
        // the test.
        withTimeout(10_000) { chat.connectionState.first { it == ConnectionState.Connected } }
        chat.send(Message("Is my order on its way?", Message.Sender.CUSTOMER, ZonedDateTime.now()))
        // receive suspends until a reply arrives on the messages channel, bounded by the same ten
        // seconds.
        val reply = withTimeout(10_000) { chat.messages.receive() }

        assertEquals(Message.Sender.CAPSULE, reply.sender)
        assertTrue(chat.fetchMessageHistory(50).data().any { it.messageText == "Is my order on its way?" })
        // Before marking read, at least one message must be unread; afterwards the count must be
        // zero.
        assertTrue(chat.fetchUnreadMessageCount().data().count > 0)
        chat.markMessagesAsRead().data()
        assertEquals(0, chat.fetchUnreadMessageCount().data().count)
    }
}
