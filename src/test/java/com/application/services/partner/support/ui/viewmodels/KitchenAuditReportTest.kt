/*
 * Steps KitchenAuditReportViewModel through one ordered sequence. The view model comes from
 * ViewModelFactory over a bare activity. fetchData must succeed first, because the button data and
 * upload metadata exist only after it. A click with no file only posts a message. Once
 * selectedFile is set, a click turns the loader on and leaves the ticket's details in the button's
 * RaiseTicketClickAction, and the test passes them to raiseTicket along with the report comment,
 * remarks and the file as base64. A second fetch must end with that ticket and no button, and a
 * further raise must end in an error.
 */
package com.application.services.partner.support.ui.viewmodels

import androidx.fragment.app.FragmentActivity
import com.application.services.partner.data.Resource
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.support.SignedInSupportTest
import com.application.services.partner.support.factories.ViewModelFactory
import com.application.services.partner.support.model.responses.SFTicket
import com.application.services.partner.support.ui.state.RaiseTicketClickAction
import com.application.services.partner.utils.StringUtils
import com.application.services.uikit.snippet.UploadDocumentModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * The kitchen audit page's view model: the report picked is sent
 * as the page's ticket, the way ScreenObserver raises it, once per outlet.
 */
@RunWith(RobolectricTestRunner::class)
class KitchenAuditReportTest : SignedInSupportTest() {

    @Test
    fun reportIsSentOnceAsTheAuditTicket() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The activity is only needed as the factory's owner.
        val vm = ViewModelFactory(activity).create(KitchenAuditReportViewModel::class.java)
        vm.fetchData()
        waitOnMainFor("the page") { vm.screenData.value?.status == Resource.ResourceStatus.SUCCESS }
        // The action button starts disabled until a report is chosen.
        assertEquals(false, vm.screenStateFlow.value.buttonData!!.isEnabled)
        assertEquals(listOf("application/pdf", "image/jpeg", "image/png"), vm.uploadMetaData!!.supportedFormats)

        vm.onActionButtonClicked()
        // Without selectedFile the click posts only this message and raises nothing.
        assertEquals("Upload the audit report first", vm.singleEvent.value)

        vm.selectedFile = File(activity.cacheDir, "audit.pdf").apply { writeText("report") }
        vm.onActionButtonClicked()
        // A loader value of true marks that the send has started.
        assertEquals(true, vm.loaderState.value!!.data)
        val ticket = (vm.screenStateFlow.value.buttonData!!.clickAction as RaiseTicketClickAction).data!!
        // The ticket's comment gets the report comment appended, and the report file is attached
        // as base64.
        vm.raiseTicket(ticket.category, ticket.topic, ticket.comment + vm.reportComment, null, null, ticket.reason, true,
            vm.reportRemarks, StringUtils.fileToBase64(vm.reportFile!!))
        waitOnMainFor("the ticket") { vm.screenEvent.value != null }

        vm.fetchData()
        // After the refetch the last item must be the ticket just raised, item 1 must be the
        // upload snippet with no file name, and there must be no button.
        waitOnMainFor("the page again") { (vm.screenData.value?.data?.lastOrNull() as? SFTicket)?.ticketId == vm.screenEvent.value }
        assertNull(vm.screenStateFlow.value.buttonData)
        assertNull((vm.screenData.value!!.data!![1] as UploadDocumentModel).fileName)

        // A second ticket for the same outlet must fail, which shows as an ERROR loader state.
        vm.raiseTicket(ticket.category, ticket.topic, ticket.comment.orEmpty(), null, null, ticket.reason, true, null, "cmVwb3J0")
        waitOnMainFor("the refusal") { vm.loaderState.value?.status == Resource.ResourceStatus.ERROR }
    }
}
