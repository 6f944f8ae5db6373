/*
 * Exposes the category list of the mobile config as LiveData. The constructor reads the current
 * config and registers the view model as a config listener so later saves update the list.
 * onCleared unregisters it.
 */
package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ixlevik.sdk.config.MobileConfigManager;
import com.ixlevik.sdk.model.config.MobileConfig;

import java.util.List;

/**
 * The categories of the agency's mobile config; they change whenever the manager saves a config.
 */
public class CategoryViewModel extends ViewModel implements MobileConfigManager.ConfigListener<MobileConfig> {

    public final MobileConfigManager<MobileConfig> repository;

    public final MutableLiveData<List<String>> categories = new MutableLiveData<>();

    @SuppressWarnings("unchecked")
    public CategoryViewModel(MobileConfigManager configManager) {
        repository = configManager;
        repository.listeners.add(this);
        // setValue must run on the main thread, so the view model has to be built there; later
        // updates use postValue and can arrive on any thread.
        categories.setValue(repository.getConfig().categories);
    }

    @Override
    public void onConfigUpdated(MobileConfig config) {
        categories.postValue(config.categories);
    }

    @Override
    public void onCleared() {
        // Removing the listener keeps the manager from holding and updating a view model that has
        // already been cleared.
        repository.listeners.remove(this);
    }
}
