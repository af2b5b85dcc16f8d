package e

import android.content.*
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.*

typealias d_2 = ActivityResultContracts.GetContent

class c_2(private val flags: Int) : ActivityResultContract<Intent, ActivityResult>() {
    override fun createIntent(context: Context, input: Intent) = input.addFlags(flags)!!

    override fun parseResult(resultCode: Int, intent: Intent?) = ActivityResult(resultCode, intent)
}
