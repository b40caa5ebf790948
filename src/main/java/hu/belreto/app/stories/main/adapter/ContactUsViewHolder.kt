/*
 * Shows the contact row; tapping its button asks ExternalIntents.sendEmail to compose a message
 * with a localized subject.
 */
package hu.belreto.app.stories.main.adapter

import android.content.Context
import android.view.View
import android.widget.Button
import com.zalvito.bindView
import hu.belreto.app.R
import hu.belreto.app.extensions.getResourceString
import hu.belreto.app.ui.holder.BaseViewHolder
import hu.belreto.app.links.ExternalIntents

class ContactUsViewHolder(view: View, context: Context) : BaseViewHolder<MainMenuItem>(view, context) {

    private val contactUsButton: Button by bindView(R.id.mainContactButton)

    init {
        // The listener is attached once, when the holder is created, since bind sets nothing; the
        // subject string is read from resources on each tap.
        contactUsButton.setOnClickListener {
            ExternalIntents.sendEmail(
                email = "contact@support.example",
                subject = context.getResourceString(R.string.main_contact_us_subject),
                context = context
            )
        }
    }

    override fun bind(data: MainMenuItem) {
        // nop
    }
}
