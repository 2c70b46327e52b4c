/*
 * Common type for the energy bar-graph models, letting one object serve as graph model and as
 * parameter communication status listener.
 */
package com.valsalor.ic900.gui.energyoutput;

import com.valsalor.ic900.gui.energyoutput.bargraph.AbstractGraphModel;
import com.valsalor.ic900.gui.energyoutput.bargraph.Graph2DModel;
import com.valsalor.parametercommunication.ParameterCommunicationStatusListener;

abstract class EnergyLevelGraphModel 
extends AbstractGraphModel
implements Graph2DModel, ParameterCommunicationStatusListener
{
}
