/*
 * Builds the account-creation onboarding screen in Jetpack Compose. A stateful overload collects
 * the view model's state and passes each field's value, resolved error text and matching
 * view-model method to a stateless overload. The stateless overload lays the form out in a
 * scrolling column under a step indicator and header, with a loading overlay on top. Field edits
 * are not kept here: each change goes out through a callback, and the new value comes back as a
 * parameter on the next recomposition. Apart from the scroll position, the only local state is the
 * password visibility toggle, and the five text fields report focus to the analytics tracker under
 * one shared page path.
 */
package com.rennolin.capsule.ui.onboarding.createaccount.content

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.commonUI.theme.descriptionText
import com.rennolin.capsule.design.system.components.buttons.CapsulePrimaryButton
import com.rennolin.capsule.design.system.components.progress.CapsuleLinearStepIndicator
import com.rennolin.capsule.design.system.components.textfield.CapsuleAlternativeTextField
import com.rennolin.capsule.design.system.components.textfield.CapsuleTextWithLinks
import com.rennolin.capsule.design.system.utils.PhoneNumberUtils
import com.rennolin.capsule.ui.core.LoadingScreen
import com.rennolin.capsule.ui.error.ErrorDisplayModel
import com.rennolin.capsule.ui.onboarding.createaccount.CreateAccountViewModel
import com.rennolin.capsule.ui.onboarding.emailcollection.content.semanticTextColor
import com.rennolin.capsule.ui.onboarding.utils.OnboardingHeader
import com.rennolin.capsule.ui.text.DateVisualTransformation
import com.rennolin.capsule.ui.text.fieldFocusedModifier
import com.rennolin.capsule.ui.text.PhoneNumberVisualTransformation
import com.module.analytic.analytics.AnalyticsTracker
import com.module.api.data.utils.utils.UIText
import com.module.api.data.utils.utils.VerticalSpacer
import com.module.api.data.utils.utils.getValue
import com.module.core.models.Gender

/**
 * Stateful entry point that binds the stateless overload to a CreateAccountViewModel. Each error
 * message is resolved with getValue through a safe call, so a null error stays null and that field
 * shows no error text. The callbacks are method references bound to this viewModel instance, so
 * every edit, gender choice, link tap and submit goes straight to it. The caller supplies only the
 * back action and the optional tracker.
 */
@Composable
fun CreateAccountContent(
    viewModel: CreateAccountViewModel,
    onBackButtonClicked: () -> Unit,
    analyticsTracker: AnalyticsTracker?
) {
    // The by delegate reads the latest emitted state on each access, so every emission from
    // viewState recomposes this function and pushes fresh values into the form.
    val state by viewModel.viewState.collectAsState()

    CreateAccountContent(
        isLoading = state.showLoading,
        firstName = state.firstName,
        firstNameErrorMessage = state.firstNameErrorMessage?.getValue(),
        onFirstNameChanged = viewModel::firstNameChanged,
        lastName = state.lastName,
        lastNameErrorMessage = state.lastNameErrorMessage?.getValue(),
        onLastNameChanged = viewModel::lastNameChanged,
        dateOfBirth = state.dateOfBirth,
        dateOfBirthErrorMessage = state.dateOfBirthErrorMessage?.getValue(),
        onDateOfBirthChanged = viewModel::dateOfBirthChanged,
        selectedGender = state.selectedGender,
        genderErrorMessage = state.genderErrorMessage?.getValue(),
        onSelectGender = viewModel::genderSelected,
        mobileNumber = state.mobileNumber,
        mobileNumberErrorMessage = state.mobileNumberErrorMessage?.getValue(),
        onMobileNumberChanged = viewModel::mobileNumberChanged,
        password = state.password,
        passwordErrorMessage = state.passwordErrorMessage?.getValue(),
        onPasswordChanged = viewModel::passwordChanged,
        onUrlClicked = viewModel::openWebView,
        submitButtonEnabled = state.submitButtonEnabled,
        onSubmitButtonClicked = viewModel::submitButtonClicked,
        onBackButtonClicked = onBackButtonClicked,
        error = state.errorDisplayModel,
        analyticsTracker = analyticsTracker
    )
}

/**
 * Stateless form that renders only what it is given and reports changes through the callbacks,
 * which is why the previews can call it directly with literal values. Each field takes a value, an
 * already-resolved error string (null means no error) and a change callback. The analyticsTracker
 * defaults to null, and a null tracker is passed through unchanged to the field modifiers.
 */
@Composable
fun CreateAccountContent(
    isLoading: Boolean,
    firstName: String,
    firstNameErrorMessage: String?,
    onFirstNameChanged: (String) -> Unit,
    lastName: String,
    lastNameErrorMessage: String?,
    onLastNameChanged: (String) -> Unit,
    dateOfBirth: String,
    dateOfBirthErrorMessage: String?,
    onDateOfBirthChanged: (String) -> Unit,
    selectedGender: Gender?,
    genderErrorMessage: String?,
    onSelectGender: (Gender) -> Unit,
    mobileNumber: String,
    mobileNumberErrorMessage: String?,
    onMobileNumberChanged: (String) -> Unit,
    password: String,
    passwordErrorMessage: String?,
    onPasswordChanged: (String) -> Unit,
    onUrlClicked: (String) -> Unit,
    submitButtonEnabled: Boolean,
    onSubmitButtonClicked: () -> Unit,
    onBackButtonClicked: () -> Unit,
    error: ErrorDisplayModel?,
    analyticsTracker: AnalyticsTracker? = null
) {
    // The Box stacks its children, so the loading screen emitted after the column is drawn on top
    // of the whole form.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        // Progress is a fixed 0.95f and does not come from the state.
        CapsuleLinearStepIndicator(progress = 0.95f)
        // verticalScroll lets the tall form scroll on short screens, and rememberScrollState keeps
        // the position across recompositions.
        Column(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            VerticalSpacer(32.dp)
            // The screen-level ErrorDisplayModel goes to the header rather than to any single
            // field, so a null error means the header shows no error.
            OnboardingHeader(
                onBackButtonClicked = onBackButtonClicked,
                error = error,
                title = stringResource(R.string.create_account_title),
                subtitle = stringResource(R.string.create_account_subtitle)
            )
            VerticalSpacer(32.dp)
            FirstNameTextField(
                firstName = firstName,
                onFirstNameChanged = onFirstNameChanged,
                firstNameErrorMessage = firstNameErrorMessage,
                tracker = analyticsTracker
            )
            VerticalSpacer(32.dp)
            LastNameTextField(
                lastName = lastName,
                onLastNameChanged = onLastNameChanged,
                lastNameErrorMessage = lastNameErrorMessage,
                tracker = analyticsTracker
            )
            VerticalSpacer(32.dp)
            DateOfBirthTextField(
                dateOfBirth = dateOfBirth,
                onDateOfBirthChanged = onDateOfBirthChanged,
                dateOfBirthErrorMessage = dateOfBirthErrorMessage,
                tracker = analyticsTracker
            )
            VerticalSpacer(32.dp)
            // No tracker is passed here, so choosing a gender sends no focus event, unlike the
            // text fields.
            GenderSelector(
                selectedGender = selectedGender,
                onSelectGender = onSelectGender,
                genderErrorMessage = genderErrorMessage,
            )
            VerticalSpacer(32.dp)
            MobileNumberTextField(
                mobileNumber = mobileNumber,
                onMobileNumberChanged = onMobileNumberChanged,
                mobileNumberErrorMessage = mobileNumberErrorMessage,
                tracker = analyticsTracker
            )
            VerticalSpacer(32.dp)
            PasswordTextField(
                password = password,
                onPasswordChanged = onPasswordChanged,
                passwordErrorMessage = passwordErrorMessage,
                tracker = analyticsTracker
            )
            VerticalSpacer(32.dp)
            // Enablement comes entirely from the caller; this screen does no validation of its own
            // before calling onSubmitButtonClicked.
            CapsulePrimaryButton(
                onClick = onSubmitButtonClicked,
                text = stringResource(R.string.submit),
                enabled = submitButtonEnabled,
            )
            VerticalSpacer(24.dp)
            TermsLabel(onUrlClicked)
            VerticalSpacer(32.dp)
        }
        // The overlay is added only while isLoading is true and is removed from composition once
        // it turns false.
        if (isLoading) {
            LoadingScreen()
        }
    }
}

/**
 * Plain name field with word capitalization on the keyboard; the value and error pass straight
 * through.
 */
@Composable
private fun FirstNameTextField(
    firstName: String,
    onFirstNameChanged: (String) -> Unit,
    firstNameErrorMessage: String?,
    tracker: AnalyticsTracker?
) {
    val firstNameLabel = stringResource(R.string.legal_first_name)
    // The fieldName string identifies this field in focus analytics, while the pagePath resource
    // is the same one used by every field on this screen.
    CapsuleAlternativeTextField(
        modifier = Modifier.fieldFocusedModifier(
            fieldName = "first_name",
            pagePath = stringResource(R.string.get_started_page_path),
            analyticsTracker = tracker
        ),
        value = firstName,
        onValueChange = onFirstNameChanged,
        label = firstNameLabel,
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Words
        ),
        error = firstNameErrorMessage,
    )
}

/**
 * Same setup as the first-name field except for the label and the "last_name" analytics field
 * name.
 */
@Composable
private fun LastNameTextField(
    lastName: String,
    onLastNameChanged: (String) -> Unit,
    lastNameErrorMessage: String?,
    tracker: AnalyticsTracker?
) {
    val lastNameLabel = stringResource(R.string.last_name)
    CapsuleAlternativeTextField(
        modifier = Modifier.fieldFocusedModifier(
            fieldName = "last_name",
            pagePath = stringResource(R.string.get_started_page_path),
            analyticsTracker = tracker
        ),
        value = lastName,
        onValueChange = onLastNameChanged,
        label = lastNameLabel,
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Words
        ),
        error = lastNameErrorMessage,
    )
}

/**
 * The field edits parse(dateOfBirth), not the stored string itself, and each edit is converted
 * back with format before reaching the callback. The view model therefore receives formatted
 * values and the user types the parsed form. maxLength = 8 limits the edited text, meaning the
 * parse result, and the same transformer also controls how that text is displayed.
 */
@Composable
private fun DateOfBirthTextField(
    dateOfBirth: String,
    onDateOfBirthChanged: (String) -> Unit,
    dateOfBirthErrorMessage: String?,
    tracker: AnalyticsTracker?
) {
    // This is not wrapped in remember, so a new transformer is built on every recomposition; the
    // parse, format and display steps within one composition all share this instance.
    val transformer = DateVisualTransformation()
    val dateText = transformer.parse(dateOfBirth)
    CapsuleAlternativeTextField(
        modifier = Modifier.fieldFocusedModifier(
            fieldName = "birthdate",
            pagePath = stringResource(R.string.get_started_page_path),
            analyticsTracker = tracker
        ),
        value = dateText,
        onValueChange = { onDateOfBirthChanged(transformer.format(it)) },
        label = stringResource(R.string.birthdate),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number
        ),
        visualTransformation = transformer,
        maxLength = 8,
        error = dateOfBirthErrorMessage,
    )
}

/**
 * Two-option gender picker with a label, a bordered row and an optional error caption. The default
 * contentColor is green60 when genderErrorMessage is null and the theme error color otherwise, and
 * it tints both the label and the border. With an error, both options also get error-colored text;
 * without one, they get null, which lets GenderItem pick its own colors from the selection state.
 */
@Composable
private fun GenderSelector(
    selectedGender: Gender?,
    onSelectGender: (Gender) -> Unit,
    genderErrorMessage: String?,
    contentColor: Color =
        if (genderErrorMessage == null) CapsuleColorPalette.green60
        else MaterialTheme.colors.error
) {
    Text(
        text = stringResource(id = R.string.birth_sex).uppercase(),
        style = MaterialTheme.typography.overline,
        color = contentColor
    )
    VerticalSpacer(16.dp)
    // The border uses contentColor, so the outline turns red together with the label whenever
    // there is an error.
    Row(Modifier
            .fillMaxWidth()
            .border(
                width = 1.dp,
                color = contentColor,
                shape = RoundedCornerShape(3.dp)
            )
            .drawBehind { },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Both options use weight(1f), so they split the row width evenly around the 1dp divider.
        GenderItem(
            modifier = Modifier.weight(1f),
            text = stringResource(id = R.string.male),
            isSelected = selectedGender == Gender.MALE,
            onClick = { onSelectGender(Gender.MALE) },
            textColor = if (genderErrorMessage == null) null
                        else MaterialTheme.colors.error
        )
        // This 1dp box has no background, so it only leaves a thin gap between the two options.
        Box(modifier = Modifier
            .fillMaxHeight()
            .width(1.dp)
        )
        GenderItem(
            modifier = Modifier.weight(1f),
            text = stringResource(id = R.string.female),
            isSelected = selectedGender == Gender.FEMALE,
            onClick = { onSelectGender(Gender.FEMALE) },
            textColor = if (genderErrorMessage == null) null
                        else MaterialTheme.colors.error
        )
    }
    // The caption and its 12dp spacer appear only for a non-null message; an empty string still
    // adds the spacer and an empty caption.
    if (genderErrorMessage != null) {
        VerticalSpacer(12.dp)
        Text(
            text = genderErrorMessage,
            style = MaterialTheme.typography.caption,
            color = MaterialTheme.colors.error,
        )
    }
}

/**
 * Selected and unselected options swap the same two colors. A selected option has a secondary
 * background with onSecondary text, and an unselected one has an onSecondary background with
 * secondary text. A non-null textColor replaces only the text color, so with an error a selected
 * item keeps its secondary background and shows error-colored text.
 */
@Composable
private fun GenderItem(
    modifier: Modifier = Modifier,
    text: String,
    isSelected: Boolean,
    onClick: () -> Unit,
    textColor: Color? = null,
    selectedBgColor: Color = MaterialTheme.colors.secondary,
    selectedOnBgColor: Color = MaterialTheme.colors.onSecondary
) {
    // Modifier order matters here: background and clickable come before padding, so both the fill
    // and the touch area include the 8dp padding around the text.
    Text(
        text = text.uppercase(),
        style = MaterialTheme.typography.overline,
        modifier = modifier
            .background(
                if (isSelected) selectedBgColor
                else selectedOnBgColor
            )
            .clickable(onClick = onClick)
            .padding(8.dp),
        textAlign = TextAlign.Center,
        color = textColor
            ?: if (isSelected) selectedOnBgColor
               else selectedBgColor
    )
}

/**
 * The NumberPassword keyboard type shows a numeric pad, and Done closes the input.
 */
@Composable
private fun MobileNumberTextField(
    mobileNumber: String,
    onMobileNumberChanged: (String) -> Unit,
    mobileNumberErrorMessage: String?,
    tracker: AnalyticsTracker?
) {
    val mobileNumberLabel = stringResource(R.string.mobile_number)
    // PhoneNumberVisualTransformation changes only what is displayed; by the Compose
    // VisualTransformation contract, onMobileNumberChanged receives the untransformed text, and
    // maxLength applies to that text.
    CapsuleAlternativeTextField(
        modifier = Modifier.fieldFocusedModifier(
            fieldName = "phone",
            pagePath = stringResource(R.string.get_started_page_path),
            analyticsTracker = tracker
        ),
        value = mobileNumber,
        onValueChange = onMobileNumberChanged,
        label = mobileNumberLabel,
        keyboardOptions = KeyboardOptions.Default.copy(
            keyboardType = KeyboardType.NumberPassword,
            imeAction = ImeAction.Done
        ),
        visualTransformation = PhoneNumberVisualTransformation(),
        maxLength = PhoneNumberUtils.PHONE_NUMBER_MAX_LENGTH,
        error = mobileNumberErrorMessage,
    )
}

/**
 * The password field masks its text by default and has an eye icon that toggles visibility.
 */
@Composable
private fun PasswordTextField(
    password: String,
    onPasswordChanged: (String) -> Unit,
    passwordErrorMessage: String?,
    tracker: AnalyticsTracker?
) {
    // This is remembered per composition and starts as false, so the password is hidden when the
    // field first appears.
    var passwordVisible by remember { mutableStateOf(false) }
    val passwordLabel = stringResource(R.string.set_password)
    CapsuleAlternativeTextField(
        modifier = Modifier.fieldFocusedModifier(
            fieldName = "password",
            pagePath = stringResource(id = R.string.get_started_page_path),
            analyticsTracker = tracker
        ),
        value = password,
        onValueChange = onPasswordChanged,
        label = passwordLabel,
        helperText = if (passwordErrorMessage != null) null
                            else stringResource(R.string.password_requirement_helper),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
        visualTransformation =
            if (passwordVisible) VisualTransformation.None
            else PasswordVisualTransformation(),
        trailingIcon =
            if (passwordVisible) Icons.Filled.Visibility
            else Icons.Filled.VisibilityOff,
        onTrailingIconClicked = { passwordVisible = !passwordVisible },
        error = passwordErrorMessage,
    )
}

/**
 * Terms sentence with an embedded link, styled as a caption in the theme's descriptionText color.
 */
@Composable
private fun TermsLabel(onUrlClicked: (String) -> Unit) {
    val descriptionTextStyle = MaterialTheme.typography.caption.copy(
        color = MaterialTheme.colors.descriptionText
    )
    CapsuleTextWithLinks(
        modifier = Modifier.semantics(false) {
            // Puts the text color into the semantics tree under semanticTextColor, so the color
            // can be read from semantics; mergeDescendants is false.
            semanticTextColor = descriptionTextStyle.color
        },
        text = stringResource(R.string.create_account_onboarding_terms),
        linkSpans = mapOf(
            Pair(
                stringResource(R.string.terms),
                stringResource(R.string.terms_of_use_url_native)
            )
        ),
        onLinkClicked = onUrlClicked,
        textStyle = descriptionTextStyle,
    )
}

/**
 * Preview of a valid, idle form: every error is null, a gender is selected and submit is enabled.
 */
@Preview
@Composable
private fun CreateAccountContentPreview() {
    CapsuleTheme {
                CreateAccountContent(
                    isLoading = false,
                    firstName = "Avery",
                    firstNameErrorMessage = null,
                    onFirstNameChanged = {},
                    lastName = "Sample",
                    lastNameErrorMessage = null,
                    onLastNameChanged = {},
                    dateOfBirth = "11/01/1917",
                    dateOfBirthErrorMessage = null,
                    onDateOfBirthChanged = {},
                    selectedGender = Gender.FEMALE,
                    genderErrorMessage = null,
                    onSelectGender = {},
                    mobileNumber = "5555550100",
                    mobileNumberErrorMessage = null,
                    onMobileNumberChanged = {},
                    password = "password-placeholder",
                    passwordErrorMessage = null,
                    onPasswordChanged = {},
                    onUrlClicked = {},
                    submitButtonEnabled = true,
                    onSubmitButtonClicked = {},
                    onBackButtonClicked = {},
                    error = null,
                    analyticsTracker = null
                )
    }
}

/**
 * Preview of the error styling: gender, mobile and password errors plus a header
 * ErrorDisplayModel, with submit disabled. It shows the red gender border and label, and the
 * password helper hidden in favor of the error.
 */
@Preview
@Composable
private fun CreateAccountContentErrorPreview() {
    CapsuleTheme {
                CreateAccountContent(
                    isLoading = false,
                    firstName = "Avery",
                    firstNameErrorMessage = null,
                    onFirstNameChanged = {},
                    lastName = "Sample",
                    lastNameErrorMessage = null,
                    onLastNameChanged = {},
                    dateOfBirth = "11/01/1917",
                    dateOfBirthErrorMessage = null,
                    onDateOfBirthChanged = {},
                    selectedGender = Gender.FEMALE,
                    genderErrorMessage = "I'm an inconvenient error",
                    onSelectGender = {},
                    mobileNumber = "5555550100",
                    mobileNumberErrorMessage = "Wrong number, wrong number!",
                    onMobileNumberChanged = {},
                    password = "password-placeholder",
                    passwordErrorMessage = "Yeah, this is like, not a serious password. I can tell.",
                    onPasswordChanged = {},
                    onUrlClicked = {},
                    submitButtonEnabled = false,
                    onSubmitButtonClicked = {},
                    onBackButtonClicked = {},
                    error = ErrorDisplayModel(title = UIText.StringText("I am the last helicopter of error yet to come."),
                                                body = UIText.StringText("It's me! The say whatever-ee you wanna-ee. Great balls of fire! I am bending whatever a corner you please like a wet sponge to my power!")),
                    analyticsTracker = null
                )
    }
}
