/*
 * Creates the ActivityViewModel for an activity, returning that type whatever class is requested.
 * Each create call wraps the supplied CreationExtras in a new holder and reaches the application
 * component through an entry point on the activity's application. It then builds a fresh
 * ActivityComponent from that. ViewModelProvider calls create only when no model is stored yet, so
 * each ViewModel store holds one component.
 */
package app.hilt;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.di.ActivityComponent;
import app.di.ApplicationComponent;

import dagger.hilt.android.EntryPointAccessors;

public final class ActivityViewModelFactory implements ViewModelProvider.Factory {

    public final ComponentActivity activity;

    public ActivityViewModelFactory(ComponentActivity componentActivity) {
        this.activity = componentActivity;
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final ViewModel create(Class modelClass, CreationExtras extras) {
        CreationExtrasHolder creationExtrasHolder = new CreationExtrasHolder();
        creationExtrasHolder.extras = extras;
        ApplicationComponent applicationComponent = ((ApplicationComponent) EntryPointAccessors.fromApplication(this.activity, ViewModelEntryPoint.class)).self;
        ActivityComponent activityComponent = new ActivityComponent(applicationComponent);
        return new ActivityViewModel(activityComponent, creationExtrasHolder);
    }
}
