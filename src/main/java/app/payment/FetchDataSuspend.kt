/*
 * Runs one payment data request by calling the launcher's repository.
 */
package app.payment

class FetchDataSuspend(private val launcher: PaymentLauncher, private val type: Int, private val token: String){
    suspend operator fun invoke() = launcher.repository(type, token)
}
