/*
 * Lets an activity or fragment pick a phone contact and receive it as a Contact. launchContacts
 * hands READ_CONTACTS and a block that opens the system contact picker to askPermission. The
 * picker's result callback reads the chosen contact's id, display name, first phone number and
 * first email from the contacts provider. It then passes a Contact to the host, but only when the
 * host implements ContactHandlerListener. Both launchers are registered in the constructors, so
 * the handler must be built while the host may still register result launchers.
 */
package com.tordeno.android.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.ContactsContract
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

class ContactsHandler(){

    /**
     * The host implements this to receive picks; if it doesn't, the callback skips all work
     * because the listener is null.
     */
    interface ContactHandlerListener{
        fun contactSelected(contact:Contact)
    }

    /**
     * Both launchers stay null when only the empty primary constructor is used, and launchContacts
     * then does nothing.
     */
    private var contactPermissionLauncher: ActivityResultLauncher<String>? = null
    private var contactLauncher: ActivityResultLauncher<Intent>? = null

    constructor(activity: ComponentActivity) : this() {
        val listener = activity as? ContactHandlerListener

        // When access is granted, launchContacts runs again so the picker opens; a denial does
        // nothing.
        contactPermissionLauncher = activity.registerPermissionLauncher {
            if(it){
                launchContacts(activity)
            }
        }

        // registerForActivityResult must be called before the activity reaches STARTED, so
        // construct this handler early, e.g. in onCreate.
        contactLauncher = activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            contactResultsCallback(activity,listener)
        )
    }

    constructor(fragment:Fragment) : this() {
        val listener = fragment as? ContactHandlerListener

        contactPermissionLauncher = fragment.registerPermissionLauncher {
            if(it){
                launchContacts(fragment.requireActivity())
            }
        }

        // requireContext throws if the fragment is not attached, so this constructor needs an
        // attached fragment that is not yet started.
        contactLauncher = fragment.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),contactResultsCallback(fragment.requireContext(),listener)
        )

    }

    /**
     * Returns silently when activity is null or either launcher is missing.
     */
    fun launchContacts(activity:Activity?){
        if (activity != null && contactLauncher != null && contactPermissionLauncher != null) {
            activity.askPermission(contactPermissionLauncher!!, Manifest.permission.READ_CONTACTS){
                // ACTION_PICK with the Contacts content type opens a contact list; the result's
                // data Uri points at the one chosen contact row.
                val intent = Intent(Intent.ACTION_PICK)
                intent.type = ContactsContract.Contacts.CONTENT_TYPE

                contactLauncher!!.launch(intent)
            }
        }
    }

    /**
     * A result without a data Uri, as on cancel, is ignored.
     */
    private fun contactResultsCallback(context: Context,listener: ContactHandlerListener?) = ActivityResultCallback<ActivityResult> {
        val contact = it.data?.data
        if (contact != null && listener != null) {
            try {
                // A null projection returns every column of the picked contact row.
                context.contentResolver.query(contact, null, null, null, null)?.let { cursor ->
                    cursor.moveToFirst()
                    // getColumnIndex gives -1 for a missing column; a missing id means the
                    // listener is never called.
                    val id = cursor.getColumnIndex(ContactsContract.Contacts._ID).let {
                        if (it >= 0) {
                            cursor.getString(it)
                        } else {
                            null
                        }
                    }
                    if (id != null) {

                        val name = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME).let {
                            if (it >= 0) {
                                cursor.getString(it)
                            } else {
                                null
                            }
                        }
                        var phoneNumber: String? = null
                        var email: String? = null
                        val hasPhoneIndex =
                            cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)
                        // HAS_PHONE_NUMBER is 1 when the contact has a number; a missing column
                        // counts as 0 and skips the phone query.
                        val hasPhone = if (hasPhoneIndex >= 0) {
                            cursor.getInt(hasPhoneIndex)
                        } else {
                            0
                        }
                        if (hasPhone == 1) {
                            // Only the first matching Phone row is read, so a contact with several
                            // numbers yields just one.
                            context.contentResolver.query(
                                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                null,
                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                                arrayOf(id),
                                null
                            )?.let { pCursor ->
                                if (pCursor.moveToFirst()) {
                                    phoneNumber = pCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                                        .let {
                                            if (it >= 0) {
                                                pCursor.getString(it)
                                            } else {
                                                null
                                            }
                                        }
                                }
                                pCursor.close()
                            }
                        }
                        //Email Address
                        context.contentResolver.query(
                            ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                            null,
                            ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?",
                            arrayOf(id),
                            null
                        )?.let { emails ->
                            if (emails.moveToFirst()) {
                                // The email query runs whether or not a phone exists; Email.DATA
                                // holds the address, and only the first row is used.
                                email =
                                    emails.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA)
                                        .let {
                                            if (it >= 0) {
                                                emails.getString(it)
                                            } else {
                                                null
                                            }
                                        }
                            }
                            emails.close()
                        }
                        cursor.close()
                        // Phone and email may still be null here; the name is split into first and
                        // last by Contact's init.
                        listener.contactSelected(Contact(name, phoneNumber, email))
                    }
                }
            }catch (e:Exception){
                // Any exception from the queries is printed, and the listener is not called.
                e.printStackTrace()
            }
        }
    }
}
