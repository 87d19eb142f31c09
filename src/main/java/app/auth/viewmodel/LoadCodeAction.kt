/*
 * Calls repository.fetchByIds with the state's phoneNumber (or "") as countryCodeText and dimens
 * as phoneNumber.
 */
package app.auth.viewmodel

class LoadCodeAction(
    private val viewModel: OtpViewModel,
    private val dimens: String
)  {
    suspend fun run() =
        viewModel.repository. fetchByIds(
            countryCodeText = viewModel.state.value .state?. phoneNumber
                ?: "",
            phoneNumber = dimens
        )

}
