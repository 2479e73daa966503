package app.recording

import android.content.Context

/** The recording plan as the settings panel stores it (held by [RecordingPolicy]). */
object RecordingPolicyStore {
    /** Validates and stores [plan]; the badges and the guard mode follow it (RecordingPolicy.save). */
    fun save(context: Context, plan: RegistrationPlan) = RecordingPolicy.save(context, plan)
}
