/*
 * ViewModelProvider factory that builds each requested view model by reflection, passing the
 * shared config manager to the model's constructor.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ixlevik.sdk.config.MobileConfigManager;
import com.ixlevik.sdk.model.config.MobileConfig;

/**
 * Builds view models that read the app's mobile config: each has a constructor taking the
 * config manager.
 */
public class ViewModelFactory implements ViewModelProvider.Factory {

    public final MobileConfigManager<? extends MobileConfig> configManager;

    public ViewModelFactory(MobileConfigManager<? extends MobileConfig> configManager) {
        this.configManager = configManager;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        try {
            // getConstructor looks for a public constructor whose parameter is exactly
            // MobileConfigManager, as in CategoryViewModel; a class without one, or a constructor
            // that throws, ends up as an IllegalArgumentException.
            return modelClass.getConstructor(MobileConfigManager.class).newInstance(configManager);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + modelClass.getName(), e);
        }
    }
}
